package kotlinx.android.synthetic.main.activity_malfunction_details

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.eldaria.management.R

// Views of activity_malfunction_details, looked up in the activity.
val Activity.text1: TextView get() = findViewById(R.id.text1)
val Activity.repair: View get() = findViewById(R.id.repair)
val Activity.analyze: View get() = findViewById(R.id.analyze)

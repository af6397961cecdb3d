/*
 * Typed lookups of the diary-management layout's views, run afresh on each read; listView and
 * linear share names with activity_malfunction's properties, where linear is a LinearLayout.
 */
package kotlinx.android.synthetic.main.activity_diarymanage

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.eldaria.management.R

// Views of activity_diarymanage, looked up in the activity.
val Activity.text: TextView get() = findViewById(R.id.text)
val Activity.relative_layout: View get() = findViewById(R.id.relative_layout)
val Activity.linear: View get() = findViewById(R.id.linear)
val Activity.listView: ListView get() = findViewById(R.id.listView)

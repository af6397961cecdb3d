/*
 * Typed lookups of the malfunction layout's list, container and name field; here linear is a
 * LinearLayout and name an EditText, unlike same-named properties elsewhere.
 */
package kotlinx.android.synthetic.main.activity_malfunction

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import com.eldaria.management.R

// Views of activity_malfunction, looked up in the activity.
val Activity.listView: ListView get() = findViewById(R.id.listView)
val Activity.linear: LinearLayout get() = findViewById(R.id.linear)
val Activity.name: EditText get() = findViewById(R.id.name)

/*
 * Typed lookups of the recharge layout: a total text, a pie chart, a colour list and a main list,
 * a per-consume text, and day, month, quarter and year period texts. Each read runs findViewById
 * again; listView also exists in two other layout packages.
 */
package kotlinx.android.synthetic.main.activity_recharge

import android.app.Activity
import android.widget.ListView
import android.widget.TextView
import com.eldaria.management.R
import com.github.mikephil.charting.charts.PieChart

// Views of activity_recharge, looked up in the activity.
val Activity.all: TextView get() = findViewById(R.id.all)
val Activity.pie_chart: PieChart get() = findViewById(R.id.pie_chart)
val Activity.listColor: ListView get() = findViewById(R.id.listColor)
val Activity.listView: ListView get() = findViewById(R.id.listView)
val Activity.perConsume: TextView get() = findViewById(R.id.perConsume)
val Activity.day: TextView get() = findViewById(R.id.day)
val Activity.month: TextView get() = findViewById(R.id.month)
val Activity.quarter: TextView get() = findViewById(R.id.quarter)
val Activity.year: TextView get() = findViewById(R.id.year)

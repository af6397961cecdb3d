/*
 * Typed lookups of the analyze-data layout's views as Activity extension properties: a sum text,
 * three sets of name, ratio and progress bar, and three more names. Each read runs findViewById
 * again, so nothing is cached and the ids resolve only while this layout is the activity's
 * content.
 */
package kotlinx.android.synthetic.main.activity_analyzedata

import android.app.Activity
import android.widget.ProgressBar
import android.widget.TextView
import com.eldaria.management.R

// Views of activity_analyzedata, looked up in the activity.
val Activity.symptom_sum: TextView get() = findViewById(R.id.symptom_sum)
val Activity.symptom_name: TextView get() = findViewById(R.id.symptom_name)
val Activity.symptom_name1: TextView get() = findViewById(R.id.symptom_name1)
val Activity.symptom_name2: TextView get() = findViewById(R.id.symptom_name2)
val Activity.symptom_ratio: TextView get() = findViewById(R.id.symptom_ratio)
val Activity.symptom_ratio1: TextView get() = findViewById(R.id.symptom_ratio1)
val Activity.symptom_ratio2: TextView get() = findViewById(R.id.symptom_ratio2)
val Activity.symptom_ratioProgress: ProgressBar get() = findViewById(R.id.symptom_ratioProgress)
val Activity.symptom_ratioProgress1: ProgressBar get() = findViewById(R.id.symptom_ratioProgress1)
val Activity.symptom_ratioProgress2: ProgressBar get() = findViewById(R.id.symptom_ratioProgress2)
/**
 * activity_malfunction's package also declares Activity.name, as an EditText, so a file importing
 * both gets an ambiguous name.
 */
val Activity.name: TextView get() = findViewById(R.id.name)
val Activity.name1: TextView get() = findViewById(R.id.name1)
val Activity.name2: TextView get() = findViewById(R.id.name2)

/*
 * Typed lookups of the registration layout's six NiceSpinner pickers, room and QR-code texts,
 * submit text and scan view, each found again by findViewById on every read.
 */
package kotlinx.android.synthetic.main.activity_registration

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.eldaria.management.R
import org.angmarch.views.NiceSpinner

// Views of activity_registration, looked up in the activity.
val Activity.project: NiceSpinner get() = findViewById(R.id.project)
val Activity.house: NiceSpinner get() = findViewById(R.id.house)
val Activity.floor: NiceSpinner get() = findViewById(R.id.floor)
val Activity.deviceType: NiceSpinner get() = findViewById(R.id.deviceType)
val Activity.provider: NiceSpinner get() = findViewById(R.id.provider)
val Activity.location: NiceSpinner get() = findViewById(R.id.location)
val Activity.device_room: TextView get() = findViewById(R.id.device_room)
val Activity.qrcode_str: TextView get() = findViewById(R.id.qrcode_str)
val Activity.submit: TextView get() = findViewById(R.id.submit)
/**
 * scan is typed only as View, so anything beyond clicks and visibility needs a cast.
 */
val Activity.scan: View get() = findViewById(R.id.scan)

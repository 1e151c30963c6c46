// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_alarm_latest
// (a Gradle-only compiler plugin): the views that AlarmLatestActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_alarm_latest

import android.app.Activity
import android.view.View
import android.widget.ListView
import com.belnovex.boxmanager.R

val Activity.uilvListview: ListView get() = findViewById<ListView>(R.id.uilvListview)!!
val Activity.uillNoMessage: View get() = findViewById<View>(R.id.uillNoMessage)!!

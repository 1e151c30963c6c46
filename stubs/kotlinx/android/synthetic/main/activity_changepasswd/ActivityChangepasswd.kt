// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_changepasswd
// (a Gradle-only compiler plugin): the views that ChangePasswdActivity uses, looked up by id.
package kotlinx.android.synthetic.main.activity_changepasswd

import android.app.Activity
import com.belnovex.boxmanager.R
import com.belnovex.boxmanager.views.MInput

val Activity.mInputPassword: MInput get() = findViewById<MInput>(R.id.mInputPassword)!!
val Activity.mInputNewPassword: MInput get() = findViewById<MInput>(R.id.mInputNewPassword)!!

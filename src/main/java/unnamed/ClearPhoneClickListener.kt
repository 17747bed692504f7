package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.vallenix.android.zebraenglish.authlogin.activity.LoginGuidePhoneFragment
import com.vallenix.android.zebraenglish.login.phone.LoginPhoneFragment

/** The tap on the clear mark of a phone login page (a LoginPhoneFragment or a LoginGuidePhoneFragment): empties the phone field. */
class ClearPhoneClickListener(private val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (fragment) {
            is LoginPhoneFragment -> fragment.binding.loginPhoneEt.text.clear()
            is LoginGuidePhoneFragment -> fragment.binding.loginPhoneEt.text.clear()
        }
    }
}

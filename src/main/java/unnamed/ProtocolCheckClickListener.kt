package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.vallenix.android.zebraenglish.authlogin.activity.LoginGuidePhoneFragment
import com.vallenix.android.zebraenglish.login.phone.LoginPhoneFragment

/** The tap beside the protocol box of a phone login page (a LoginPhoneFragment or a LoginGuidePhoneFragment): ticks or unticks the box. */
class ProtocolCheckClickListener(private val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (fragment) {
            is LoginPhoneFragment -> fragment.binding.userProtocolCb.toggle()
            is LoginGuidePhoneFragment -> fragment.binding.protocolCheck.toggle()
        }
    }
}

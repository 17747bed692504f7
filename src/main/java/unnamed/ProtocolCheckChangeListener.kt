package unnamed

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import com.vallenix.android.zebraenglish.authlogin.activity.LoginGuidePhoneFragment
import com.vallenix.android.zebraenglish.login.phone.LoginPhoneFragment

/** The protocol box of a phone login page (a LoginPhoneFragment or a LoginGuidePhoneFragment): the page's view model learns whether it is ticked. */
class ProtocolCheckChangeListener(private val fragment: Fragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (fragment) {
            is LoginPhoneFragment -> fragment.phoneViewModel.agreementChecked = isChecked
            is LoginGuidePhoneFragment -> fragment.phoneViewModel.agreementChecked = isChecked
        }
    }
}

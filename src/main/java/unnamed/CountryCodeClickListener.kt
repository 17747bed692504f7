package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.vallenix.android.zebraenglish.authlogin.activity.LoginGuidePhoneFragment
import com.vallenix.android.zebraenglish.login.phone.LoginPhoneFragment

/** The tap on the country code of a phone login page (a LoginPhoneFragment or a LoginGuidePhoneFragment): opens the country code list. */
class CountryCodeClickListener(private val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (fragment) {
            is LoginPhoneFragment -> fragment.phoneViewModel.openCountryCodeDialog()
            is LoginGuidePhoneFragment -> fragment.phoneViewModel.openCountryCodeDialog()
        }
    }
}

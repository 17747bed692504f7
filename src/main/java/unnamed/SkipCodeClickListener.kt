package unnamed

import android.os.SystemClock
import android.view.View
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.authlogin.activity.LoginGuidePhoneFragment
import com.vallenix.android.zebraenglish.login.phone.country.code.PhoneCodeInfo

/**
 * The hidden skip on the login guide's phone page: eight taps within 5 s hand the typed number on
 * as if its code had been sent (the tap history is kept while the field is empty).
 */
class SkipCodeClickListener(private val fragment: LoginGuidePhoneFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val taps = fragment.itemList
        taps.add(SystemClock.elapsedRealtime())
        if (taps.size < 8) return
        fragment.itemList = ArrayList(taps.takeLast(8))
        if (fragment.itemList.last() as Long - fragment.itemList.first() as Long > 5000L) return
        val phone = fragment.getPhoneNumber()
        if (phone.isNotEmpty()) {
            val model = fragment.phoneViewModel
            ViewModelEmitter.postValueIfMutable(model.smsUseCase.phoneCodeLiveData, PhoneCodeInfo(model.countryCode, phone))
            fragment.itemList.clear()
        }
    }
}

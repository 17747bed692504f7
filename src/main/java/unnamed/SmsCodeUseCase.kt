package unnamed

import androidx.lifecycle.LiveData
import com.vallenix.android.zebraenglish.login.phone.country.code.PhoneCodeInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Requests SMS codes for the login pages: loading while a request runs, the resend countdown,
 * resendEnabled after a resent code, phoneCodeLiveData once a first code went out.
 */
interface SmsCodeUseCase {
    val loading: LiveData<Boolean>
    val countdown: LiveData<Int?>
    val resendEnabled: LiveData<Boolean>
    val phoneCodeLiveData: LiveData<PhoneCodeInfo?>

    fun tryRequestSms(phoneCodeInfo: PhoneCodeInfo, scope: CoroutineScope)

    fun retrySms(scope: CoroutineScope)

    fun onCleared()
}

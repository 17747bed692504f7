package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.vallenix.android.zebra.viewmodel.ViewModelEmitter
import com.vallenix.android.zebraenglish.login.phone.country.code.PhoneCodeInfo

/**
 * The login screens' shared state: loadingState carries the number that a code was sent to (it
 * opens the verify page), eventState true closes the verify page, loginSuccess true ends the
 * login, errorState true reports a verify page opened without a number.
 */
class ViewModelWithEvents : ViewModel(), ViewModelEmitter {
    val loadingState = MutableLiveData<PhoneCodeInfo>()
    val errorState = MutableLiveData<Boolean>()
    val eventState = MutableLiveData<Boolean>()
    val loginSuccess = MutableLiveData<Boolean>()
}

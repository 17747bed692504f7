package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.vallenix.android.zebraenglish.aioral.home.setting.viewmodel.NetworkDiagnoseViewModel

/** Makes the network diagnosis view model with the hosts, resources and traceroute flag given. */
class NetworkDiagnoseViewModelFactory(
    private val application: Application,
    private val givenDomains: List<String>,
    private val givenCdnUrls: List<String>,
    private val enableTraceroute: Boolean,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        NetworkDiagnoseViewModel(application, givenDomains, givenCdnUrls, enableTraceroute) as T
}

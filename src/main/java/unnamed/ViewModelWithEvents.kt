package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.vallenix.android.zebra.viewmodel.ViewModelEmitter

/**
 * Loading, error and event states are published as separate observable streams.
 */
class ViewModelWithEvents : ViewModel(), ViewModelEmitter {
    val loadingState = MutableLiveData<Loadable>()
    val errorState = MutableLiveData<ErrorInfo>()
    val eventState = MutableLiveData<EventsInfo>()
}

package unnamed

import androidx.lifecycle.LifecycleOwner
import com.vallenix.android.zebraenglish.aioral.home.misc.data.MiscInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** The "me" tab's menu and cards: the cached or built-in ones first, then the server's. */
interface MiscItemUseCase {
    val miscState: MutableStateFlow<MiscInfo>

    /** Asks the server again each time the owner resumes. */
    fun observeRefreshOnResume(owner: LifecycleOwner, coroutineScope: CoroutineScope)
}

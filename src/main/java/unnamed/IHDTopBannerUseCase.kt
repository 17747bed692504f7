package unnamed

import com.vallenix.android.aioral.hd.data.HDTopBanner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The tablet home's top banners: the cached list first, then each fetched one. */
interface IHDTopBannerUseCase : FlowBinder {
    override val stateFlow: MutableStateFlow<List<HDTopBanner>?>

    fun topBannerFlow(): StateFlow<List<HDTopBanner>?> = stateFlow
}

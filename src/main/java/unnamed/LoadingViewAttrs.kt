package unnamed

import androidx.databinding.ObservableField
import com.zebra.android.ui.loading.bean.ZLoadingViewMode

/** What a ZLoadingView shows: its text, its orientation and its mode. */
class LoadingViewAttrs {
    val content = ObservableField<String?>()
    val landscape = ObservableField(false)
    val viewMode = ObservableField(ZLoadingViewMode.GLOBAL_WHITE)
}

package unnamed

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralVersionInfo
import kotlinx.coroutines.flow.MutableStateFlow

/** The mission list's version gate: the lowest app version the missions need, once fetched. */
interface IMissionUpgradeUseCase : ViewModelContract {
    override val uiState: MutableStateFlow<AiOralVersionInfo?>
}

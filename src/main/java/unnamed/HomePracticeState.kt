package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.practice.data.HomePracticeData

/** The practice view model's state; the views read it as snapshot state. */
class HomePracticeState : PracticeUiState {
    override var request: Request<HomePracticeData> by mutableStateOf(Request.INIT)
    override var data: HomePracticeData? by mutableStateOf(null)
}

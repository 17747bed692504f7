package unnamed

import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.practice.data.HomePracticeData

/** What the practice-entrance list shows: the last request's state and the entrances. */
interface PracticeUiState {
    val request: Request<HomePracticeData>
    val data: HomePracticeData?
}

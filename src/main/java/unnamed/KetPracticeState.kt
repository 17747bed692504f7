package unnamed

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnitList
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request

/** What the KET practice list shows: the last request's state and the unit list. */
interface KetPracticeState {
    val request: Request<KetPracticeUnitList>
    val unitList: KetPracticeUnitList?
}

/** No list yet, or a list with no units. */
fun isUnitListEmpty(list: KetPracticeUnitList?): Boolean = list?.isEmpty() ?: true

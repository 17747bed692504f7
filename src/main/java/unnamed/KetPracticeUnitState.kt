/*
 * Compose-backed state for the KET practice unit list. The read-only request and unitList read the
 * MutableState fields, so writes to requestState or unitListState recompose readers.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnitList
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request

class KetPracticeUnitState: KetPracticeState {

    @JvmField
    val requestState: MutableState<Request<KetPracticeUnitList>> = mutableStateOf(Request.INIT)
    override val request: Request<KetPracticeUnitList>
        get() = requestState.value
    @JvmField
    val unitListState: MutableState<KetPracticeUnitList?> = mutableStateOf(null)
    override val unitList: KetPracticeUnitList?
        get() = unitListState.value
}

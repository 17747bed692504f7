/*
 * Contract for a learning screen's state holder: recording, evaluation and screen state flows,
 * loaded learn data, answer submission by audio file path, reset, and coroutine scope binding.
 */
package unnamed

import com.zebra.android.ai.oral.mission.data.AiOralLearnData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface AiOralLearnStateSource {

    val mutableRecording: MutableStateFlow<*>

    val mutableEvaluation: MutableStateFlow<*>

    val mutableState: MutableStateFlow<*>
    val learnData: StateFlow<AiOralLearnData?>
    fun submitAnswer(audioPath: String)
    suspend fun loadData()
    fun reset()
    fun bindScope(scope: CoroutineScope)
}

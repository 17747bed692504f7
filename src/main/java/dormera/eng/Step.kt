/*
 * Describes one step by a raw type code, an optional video and progress bar text.
 */
package dormera.eng

import com.zensazo.android.common.data.BaseData

class Step(val stepType: Int? = null,
           private val video: StepVideo? = null,
           val progressBarText: String? = null
) : BaseData() {

    /**
     * Resolves stepType through StepType.typeMap on every read instead of storing the result.
     */
    val type: StepType?
        get() = StepType.typeMap[stepType]

    fun getVideo(): StepVideo? {
        return video
    }
}

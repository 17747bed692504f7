/*
 * Groups steps under a raw type code that is turned into StepGroupType on each read.
 */
package dormera.eng

import com.zensazo.android.common.data.BaseData

class StepGroup(private val groupType: Int? = null,
                val steps: List<Step>?) : BaseData() {

    /**
     * A null or unknown groupType gives null, since typeMap has no such key.
     */
    val type: StepGroupType?
        get() = StepGroupType.typeMap[groupType]
}

/*
 * Pairs a title and one appearance resource with ordered writing steps, where each step is one
 * phase and phases are indexed from 0.
 */
package dormera

import com.zensazo.android.common.data.BaseData

data class WritingClassCreatorConfig(val title: String, val writingSteps: List<WritingStep>, val ipAppearanceResource: IPAppearanceResource): BaseData(){
    fun totalPhase(): Int = writingSteps.size
    fun isMultiPhase(): Boolean =  totalPhase() > 1

    /**
     * With two steps, phase 2 or higher returns ""; only the upper bound is checked, so the phase
     * must not be negative.
     */
    fun currentMaterialImageUrl(currentPhase: Int): String {
        return if (currentPhase < totalPhase()) writingSteps[currentPhase].writingMaterialImageUrl else ""
    }

    fun currentQuestionImageUrl(currentPhase: Int): String {
        return if (currentPhase < totalPhase()) writingSteps[currentPhase].questionImageUrl else ""
    }
}

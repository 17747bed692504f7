/*
 * Describes one writing phase: its rich-text purpose and tips, question and material image URLs,
 * opening and ending audio, a newLine flag and an Int resource id.
 */
package dormera

import com.vallenix.android.zebraenglish.lesson.data.RichText
import com.zensazo.android.common.data.BaseData

data class WritingStep(val purpose: RichText, val openingAudio: OpeningOrEndingAudio, val questionImageUrl:String,
                       val writingMaterialImageUrl: String, val endingAudio: OpeningOrEndingAudio, val newLine: Boolean,
                       val resourceId: Int, val writingTips: List<RichText>): BaseData()

/*
 * Wraps one RichText value as a single page of presentation content.
 */
package dormera.eng

import com.vallenix.android.zebraenglish.lesson.data.RichText
import com.zensazo.android.common.data.BaseData

data class EnglishPresentationContent(
        val richText: RichText
) : BaseData()

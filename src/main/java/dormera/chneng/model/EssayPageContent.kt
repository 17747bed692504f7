/*
 * One essay page, made of an image URL and its optional sentences.
 */
package dormera.chneng.model

import com.zensazo.android.common.data.BaseData

data class EssayPageContent(var imageUrl: String?,
                            var sentences: List<EssaySentence>?) : BaseData()

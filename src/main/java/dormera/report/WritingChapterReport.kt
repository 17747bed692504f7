/*
 * Holds nullable image and remark URL strings plus a nullable pen mode number, with data-class
 * equality and copy.
 */
package dormera.report

import com.zensazo.android.common.data.BaseData

data class WritingChapterReport(
        val imageUrl: String?,
        val rawImageUrl: String?, //原图
        val cropImageUrl: String?, //原图(裁剪)
        val aiRemarkURL: String?,
        val penMode: Int?,
        val trailFileUrl: String?,
): BaseData()

package com.vallenix.zebra.live.module.keynote.mvp

import com.vallenix.zebra.live.common.util.FileUtils
import com.vallenix.zebra.live.engine.interfaces.IPage
import com.vallenix.zebra.live.module.keynote.download.KeynoteConvertHelper
import com.vallenix.zebra.live.module.keynote.download.OfflineKeynoteDownloader
import java.io.File

/**
 * Pdf文件帮助类.
 *
 */
object PdfFileHelper {
    /**
     * 检查pdf文件是否存在, 返回pdf文件路径.
     */
    private fun checkFile(filePath: String?, page: IPage): String? {
        var filePath = filePath
        // If the cached pdf is missing, the format is reset to 0 and the path is looked up again.
        // The result may still point to a missing file.
        if (!FileUtils.exist(filePath)) {
            // pdf文件不存在时重置格式, 并重新获取pdf路径
            page.setPDFFormat(0)
            filePath = getPdfFile(page.getResourceId())
        }
        return filePath
    }

    /**
     * 获取PDF转换后的图片文件路径
     */
    @JvmStatic
    fun getPdfImageFilePath(page: IPage): String {
        val oldPdfFilePath: String? = getPdfFile(page.getResourceId())
        val pdfFilePath = checkFile(oldPdfFilePath, page)
        val pdfFormat = page.getPDFFormat()
        var pdfImagePath = ""
        // The image of the page's own PDF page is returned only for format 0 and only when the
        // converted image exists or MuPDF conversion succeeds. Otherwise an empty string is returned.
        if (pdfFormat == 0) {
            val convertedImagePath = KeynoteConvertHelper.getImageFilename(pdfFilePath, page.getResourceIndex())
            if ((convertedImagePath != null && File(convertedImagePath).exists()) || KeynoteConvertHelper.convertToImageByMuPDF(pdfFilePath)) {
                pdfImagePath = convertedImagePath!!
            }
        }
        return pdfImagePath
    }

    /**
     * 读取缓存目录下的pdf文件.
     */
    fun getPdfFile(resId: String): String? {
        return OfflineKeynoteDownloader.getDownloadFilePath(resId)
    }
}

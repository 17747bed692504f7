/*
 * Stores a PDF config number in preferences and clears generated bitmap files when the stored
 * value calls for it. Callers run updatePDFConfig, which reads the old value, may clear the
 * bitmaps, and then writes the current value back.
 */
package com.vallenix.zebra.live.module.keynote.download

import com.vallenix.zebra.live.common.helper.PrefHelper
import com.vallenix.zebra.live.frog.LiveClogFactory

object PDFCompatManager {

    private val debugLog = LiveClogFactory.createBaseLog("PDFCompatManager")

    private const val PREF_PDF_NAME = "pdf_pref"

    private const val PREF_PDF_KEY = "pdf_config"

    @JvmStatic
    fun updatePDFConfig() {
        val prefHelper = PrefHelper(PREF_PDF_NAME)
        val oldConfig = prefHelper.getInt(PREF_PDF_KEY, -1)

        val config = 1
        // 本地配置与当前配置不一致时清除已生成的位图文件
        if (oldConfig == -1 || oldConfig != config && oldConfig != 1) {
            val keynoteStorageHelper = KeynoteStorageHelper.getInstance()
            keynoteStorageHelper?.removeBitmapFiles()
            debugLog.i("clearBitmap", "localConfig: $oldConfig", "config: $config")
        }
        // This is written after the check so the next call compares against this run's config.
        prefHelper.put(PREF_PDF_KEY, config)
    }
}

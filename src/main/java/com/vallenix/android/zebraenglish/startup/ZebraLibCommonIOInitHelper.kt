/*
 * Extracts the bundled fonts and makes one of them the process-wide serif typeface. initFont
 * returns immediately and does the work in a new IO coroutine. If any of the six font files is
 * missing, it unzips all asset fonts into FontUtils.FONT_PATH and logs start and end times. It
 * then switches to the main dispatcher and replaces Typeface.SERIF by reflection with
 * lantingheiTypeface when that is non-null.
 */
package com.vallenix.android.zebraenglish.startup

import android.graphics.Typeface
import com.vallenix.android.zebraenglish.util.FontUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContext
import unnamed.TagLogger
import unnamed.ZipUtils

object ZebraLibCommonIOInitHelper {
    fun initFont() {
        // The scope is created fresh and never cancelled, so the work outlives any caller and
        // cannot be stopped from outside.
        CoroutineScope(Dispatchers.IO).launch {
            //判断字体文件是否存在 不存在就解压
            if (!File(FontUtils.lantingheiFontPath).exists()
                || !File(FontUtils.hannotateFontPath).exists()
                || !File(FontUtils.fangzhengbanmaFontPath).exists()
                || !File(FontUtils.banmapinyinFontPath).exists()
                || !File(FontUtils.fangzhengcuyuanFontPath).exists()
                || !File(FontUtils.banmapinyinthinFontPath).exists()
            ) {
                // Unzip failures are logged and swallowed; the serif replacement below still runs
                // and is skipped only if lantingheiTypeface is null.
                try {
                    TagLogger.logTag("Font")
                    TagLogger.logI("开始执行解压" + System.currentTimeMillis())
                    ZipUtils.unzipAssetFonts(AppContext.getApplication(), FontUtils.FONT_PATH)
                    TagLogger.logTag("Font")
                    TagLogger.logI("执行完解压了" + System.currentTimeMillis())
                } catch (e: Exception) {
                    e.printStackTrace()
                    TagLogger.logTag("Font")
                    TagLogger.logThrowable(e)
                }
            }

            // The typeface swap is done on the main dispatcher after extraction has finished or
            // failed.
            withContext(Dispatchers.Main) {
                TagLogger.logTag("Font")
                TagLogger.logI("开始替换字体" + System.currentTimeMillis())
                FontUtils.lantingheiTypeface?.apply {
                    try {
                        // SERIF is a static field, so set receives null as its target object. Any
                        // reflection failure is logged and the existing SERIF stays in place.
                        val serif = Typeface::class.java.getDeclaredField("SERIF")
                        serif.isAccessible = true
                        serif.set(null, this)
                    } catch (e: Exception) {
                        TagLogger.logTag("ApplicationUtil")
                        TagLogger.logFailure(e, "Can not set custom font instead of SERIF, Exception ")
                    }
                }
            }
        }
    }
}

/*
 * Loads and caches custom typefaces: six come from font files in the app's internal files
 * directory through loadTypeface, and three come from bundled assets through createFromAsset.
 * Every property is a lazy delegate, so each path and typeface is computed on first read and then
 * reused, which needs the app context from AppContextUtils to be ready by then. loadTypeface falls
 * back to Typeface.DEFAULT when a file is missing or cannot be parsed, and logs under the "Font"
 * tag.
 */
package com.vallenix.android.zebraenglish.util

import android.graphics.Typeface
import unnamed.AppContextUtils
import unnamed.TreeLogger
import java.io.File

object FontUtils : unnamed.FontUtils {
    /**
     * This value is cached on first read, so if the font file is written only afterwards, the
     * fallback is kept for the life of the process.
     */
    val lantingheiTypeface: Typeface? by lazy {
        loadTypeface(lantingheiFontPath)
    }
    private val hannotateTypeface: Typeface? by lazy {
        loadTypeface(hannotateFontPath)
    }
    val fangzhengbanmaTypeFace: Typeface? by lazy {
        loadTypeface(fangzhengbanmaFontPath)
    }
    private val banmapinyinTypeFace: Typeface? by lazy {
        loadTypeface(banmapinyinFontPath)
    }
    val fangzhengcuyuanTypeFace: Typeface? by lazy {
        loadTypeface(fangzhengcuyuanFontPath)
    }
    private val banmapinyinthinTypeFace: Typeface? by lazy {
        loadTypeface(banmapinyinthinFontPath)
    }

    /**
     * There is no fallback here: a missing or bad asset makes the first access throw.
     */
    private val gigaSansMedium: Typeface by lazy {
        Typeface.createFromAsset(AppContextUtils.getAppContext().getAssets(), "fonts/GigaSansMedium.otf")
    }

    private val gigaSansSemiBold: Typeface by lazy {
        Typeface.createFromAsset(AppContextUtils.getAppContext().getAssets(), "fonts/GigaSansSemiBold.otf")
    }

    private val sourceBold: Typeface by lazy {
        Typeface.createFromAsset(AppContextUtils.getAppContext().getAssets(), "fonts/source-bold.ttf")
    }

    /**
     * This is the base for every file path below, e.g. filesDir + "/hannotate.otf".
     */
    val FONT_PATH: String by lazy {
        AppContextUtils.getAppContext().getFilesDir().getAbsolutePath()
    }

    val lantingheiFontPath: String by lazy {
        FONT_PATH + "/lantinghei_v4.ttf"
    }

    val hannotateFontPath: String by lazy {
        FONT_PATH + "/hannotate.otf"
    }

    val fangzhengbanmaFontPath: String by lazy {
        FONT_PATH + "/zebra_enGBK_ver1.ttf"
    }

    val banmapinyinFontPath: String by lazy {
        FONT_PATH + "/zebra_pinyin_regular.ttf"
    }

    val fangzhengcuyuanFontPath: String by lazy {
        FONT_PATH + "/fangzhengcuyuan.ttf"
    }

    val banmapinyinthinFontPath: String by lazy {
        FONT_PATH + "/zebra_pinyin_thin.ttf"
    }

    fun loadTypeface(path: String): Typeface? {
        var typeface = Typeface.DEFAULT

        if (File(path).exists()) {
            TreeLogger.tag("Font")
            // This is logged before parsing, so it also appears when createFromFile then fails.
            TreeLogger.info("字体加载成功 $path")
            try {
                typeface = Typeface.createFromFile(path)
            } catch (e: Exception) {
                TreeLogger.tag("Font")
                TreeLogger.tree.error(e)
                typeface = Typeface.DEFAULT
            }
        } else {
            TreeLogger.tag("Font")
            TreeLogger.tree.warn("字体加载失败")
            typeface = Typeface.DEFAULT
        }

        return typeface
    }
}

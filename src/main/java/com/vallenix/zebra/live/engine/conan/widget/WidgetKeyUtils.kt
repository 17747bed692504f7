/*
 * Defines the fixed keys of the widgets the app draws itself, all in organisation 1 with widget
 * ids 1 to 10, and predicates that test a key against them. WidgetKey is a data class, so each
 * check compares orgId and widgetId by value, and a null key never matches. Top-level extensions
 * let Kotlin code test a key as a property.
 */
package com.vallenix.zebra.live.engine.conan.widget

/**
 * The keys of the room widgets that the app draws itself (the others are web widgets of the
 * courseware). All belong to the platform's own organisation.
 */
object WidgetKeyUtils {
    const val ORG_PLATFORM = 1

    val WK_MAGIC_PEN = WidgetKey(ORG_PLATFORM, 1)
    val WK_MOUSE = WidgetKey(ORG_PLATFORM, 2)
    val WK_STICKER = WidgetKey(ORG_PLATFORM, 3)
    val WK_WARMUP = WidgetKey(ORG_PLATFORM, 4)
    val WK_TOAST = WidgetKey(ORG_PLATFORM, 5)
    val WK_AWARD_RESULT = WidgetKey(ORG_PLATFORM, 6)
    val WK_SALE = WidgetKey(ORG_PLATFORM, 7)
    val WK_AVATAR_STICKER = WidgetKey(ORG_PLATFORM, 8)
    val WK_PRONUNCIATION = WidgetKey(ORG_PLATFORM, 9)
    val WK_PRESENTATION = WidgetKey(ORG_PLATFORM, 10)

    @JvmStatic
    fun isMagicPen(widgetKey: WidgetKey?): Boolean = widgetKey == WK_MAGIC_PEN

    @JvmStatic
    fun isWidgetMouse(widgetKey: WidgetKey?): Boolean = widgetKey == WK_MOUSE

    @JvmStatic
    fun isWidgetSticker(widgetKey: WidgetKey?): Boolean = widgetKey == WK_STICKER

    @JvmStatic
    fun isWidgetWarmup(widgetKey: WidgetKey?): Boolean = widgetKey == WK_WARMUP

    @JvmStatic
    fun isWidgetToast(widgetKey: WidgetKey?): Boolean = widgetKey == WK_TOAST

    @JvmStatic
    fun isWidgetAwardResult(widgetKey: WidgetKey?): Boolean = widgetKey == WK_AWARD_RESULT

    @JvmStatic
    fun isWidgetSale(widgetKey: WidgetKey?): Boolean = widgetKey == WK_SALE
}

/**
 * Gives callers a plain function for the pronunciation key, which, like the avatar-sticker and
 * presentation keys, has no predicate here.
 */
fun getWK_PRONUNCIATION(): WidgetKey = WidgetKeyUtils.WK_PRONUNCIATION

val WidgetKey.isMagicPen: Boolean get() = WidgetKeyUtils.isMagicPen(this)

val WidgetKey.isWidgetSticker: Boolean get() = WidgetKeyUtils.isWidgetSticker(this)

val WidgetKey.isWidgetWarmup: Boolean get() = WidgetKeyUtils.isWidgetWarmup(this)

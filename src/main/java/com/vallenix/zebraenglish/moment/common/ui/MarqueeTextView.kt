/*
 * A TextView that always reports itself focused, so the marquee logic treats it as focused, and
 * that can lengthen the gap between the scrolling text and its repeated copy. The gap settings are
 * read once from styled attributes in init. On invalidate, at most once per second and only below
 * Android 14, it reaches by reflection into TextView's private Marquee object and overwrites its
 * ghost and scroll limits with values built from customGap. findField opens each private field,
 * and any reflection failure is printed while the normal invalidate still runs.
 */
package com.vallenix.zebraenglish.moment.common.ui

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView
import unnamed.RStyleable
import java.lang.reflect.Field
import java.lang.reflect.Modifier

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    override fun isFocused(): Boolean {
        return true
    }

    private val customGap: Float
    private val useCustomGap: Boolean
    /**
     * Time of the last successful lookup of the marquee, used to throttle the reflection work to
     * once per 1000 ms.
     */
    private var lastInvalidateTime: Long = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, RStyleable.MarqueeTextView)
        // getDimension returns pixels, so the default is 10 px when the attribute is unset.
        customGap = typedArray.getDimension(RStyleable.MarqueeTextView_customGap,10f)
        useCustomGap = typedArray.getBoolean(RStyleable.MarqueeTextView_useCustomGap,false)
        typedArray.recycle()
    }

    override fun invalidate() {
        // Rewrites the hidden Marquee fields so the repeated text follows after customGap
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && useCustomGap && System.currentTimeMillis() - lastInvalidateTime >= 1000){
            try {
                val marqueeClz = TextView::class.java.declaredClasses.find { it.simpleName == "Marquee" }
                marqueeClz?.let {
                    val ghostStartField = findField(it, "mGhostStart") ?: return@let
                    // Worked example: width 300 and no padding give contentWidth 300. With
                    // lineWidth 500 and gap 10, ghostStart is 210, maxScroll is 510, ghostOffset
                    // is 510 and maxFadeScroll is 1210.
                    val contentWidth: Int = width - this.compoundPaddingLeft - this.compoundPaddingRight
                    val lineWidth: Float = layout.getLineWidth(0)
                    val ghostStart = lineWidth - contentWidth + customGap
                    val maxScroll = ghostStart + contentWidth
                    val ghostOffset = lineWidth + customGap
                    val maxFadeScroll = ghostStart + lineWidth + lineWidth
                    val marquee = findField(TextView::class.java, "mMarquee")?.get(this) ?: return@let
                    // The timestamp is only set once a marquee object exists, so a view without
                    // one is checked again on the next invalidate.
                    lastInvalidateTime = System.currentTimeMillis()
                    // If the marquee already holds this ghostStart, nothing is rewritten.
                    if((ghostStartField.get(marquee) as Float) == ghostStart){
                        return@let
                    }
                    val maxScrollField = findField(it, "mMaxScroll")
                    val ghostOffsetField = findField(it, "mGhostOffset")
                    val maxFadeScrollField = findField(it, "mMaxFadeScroll")
                    // All three extra fields must resolve before any field is written, so the
                    // marquee is never left with only some values changed.
                    if(maxScrollField == null || ghostOffsetField == null || maxFadeScrollField == null){
                        return@let;
                    }

                    ghostStartField.set(marquee, ghostStart);
                    maxScrollField.set(marquee, maxScroll);
                    ghostOffsetField.set(marquee, ghostOffset);
                    maxFadeScrollField.set(marquee, maxFadeScroll);
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs on every path, including throttled, skipped and failed attempts.
        super.invalidate()
    }

    companion object{
        @JvmStatic
        fun findField(cls: Class<*>?, fieldName: String?): Field? {
            // An empty or null name returns null without any lookup.
            if (TextUtils.isEmpty(fieldName)) {
                return null
            }
            return try {
                // getDeclaredField sees only fields declared on cls itself, not inherited ones. A
                // missing field throws, and the catch below turns that into null.
                val field = cls?.getDeclaredField(fieldName)
                if (field == null || !Modifier.isPublic(field.modifiers) || field.isSynthetic) {
                    field!!.isAccessible = true
                }
                field
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}

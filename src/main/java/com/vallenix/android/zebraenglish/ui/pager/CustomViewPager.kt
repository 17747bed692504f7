/*
 * A ViewPager whose isSwipeEnabled flag gates both touch hooks. When it is false, drags are
 * neither taken from child views nor turned into paging. Changing pages from code is left alone.
 */
package com.vallenix.android.zebraenglish.ui.pager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose paging by swipe can be switched off.
 */
open class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    var isSwipeEnabled = true

    /**
     * The && stops super from seeing the event at all while swiping is off, so the pager's drag
     * handling gets no input.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = isSwipeEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = isSwipeEnabled && super.onTouchEvent(ev)
}

package com.vallenix.zebra.live.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The replay's speed picker: one row per speed; a tap on a row hands its speed to the item
 * click listener and closes the dialog.
 */
class SpeedChooseDialog(context: Context) : Dialog(context) {

    private var onItemClick: ((Float) -> Unit)? = null
    private val rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        SPEEDS.forEach { speed ->
            rows.addView(TextView(context).apply {
                text = label(speed)
                tag = speed
                gravity = Gravity.CENTER
                setPadding(48, 24, 48, 24)
                setOnClickListener {
                    onItemClick?.invoke(speed)
                    dismiss()
                }
            })
        }
        setContentView(rows)
    }

    fun setOnItemClick(listener: (Float) -> Unit) {
        onItemClick = listener
    }

    /** Marks the row of the current speed. */
    fun setSpeed(speed: Float) {
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i) as TextView
            row.setTextColor(if (row.tag == speed) Color.parseColor("#FF8FD14F") else Color.BLACK)
        }
    }

    companion object {
        val SPEEDS = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

        fun label(speed: Float): String = "${speed}x"
    }
}

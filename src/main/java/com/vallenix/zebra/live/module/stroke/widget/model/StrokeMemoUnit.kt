/*
 * Base memo unit whose identity is its stroke id alone: equals and hashCode use only strokeId, so
 * units of different subtypes or contents with the same id are equal, and a list lookup by unit
 * finds them by id. The companion factory routes strokes by type: textbox and edit-textbox strokes
 * become TextboxStrokeMemoUnit, and every other type becomes HandwritingStrokeMemoUnit. A missing
 * textbox or related id is logged as a warning and replaced with EMPTY_TEXTBOX instead of
 * throwing.
 */
package com.vallenix.zebra.live.module.stroke.widget.model

import com.vallenix.zebra.live.data.stroke.IStroke
import com.vallenix.zebra.live.data.stroke.SmoothPathComposer
import com.vallenix.zebra.live.data.stroke.StrokeType
import com.vallenix.zebra.live.data.stroke.textbox.Textbox
import com.vallenix.zebra.live.frog.ICLogger
import com.vallenix.zebra.live.frog.LiveClogFactory
import com.vallenix.zebra.live.module.stroke.widget.utils.EMPTY_TEXTBOX

/**
 * 保存一条笔迹及其 SmoothPathComposer，以笔迹 id 判等
 */
abstract class StrokeMemoUnit {

    abstract val strokeId: Long

    abstract val strokeType: StrokeType

    abstract val pathComposer: SmoothPathComposer?

    override fun equals(other: Any?): Boolean {
        return other is StrokeMemoUnit && other.strokeId == strokeId
    }

    override fun hashCode(): Int {
        return strokeId.hashCode()
    }

    companion object {

        private val logger: ICLogger = LiveClogFactory.createBaseLog("StrokeMemoUnit")

        /**
         * Returns the stroke's textbox, or EMPTY_TEXTBOX after a warning tagged with the stroke id
         * when it has none, so callers always receive a non-null Textbox.
         */
        private fun getTextboxFromTextboxStroke(textboxStroke: IStroke): Textbox {
            val textboxByTextboxStroke = textboxStroke.textbox
            return if (textboxByTextboxStroke == null) {
                logger.extra("strokeId", textboxStroke.strokeId)
                    .w("textboxStrokeWithoutTextbox")
                EMPTY_TEXTBOX
            } else {
                textboxByTextboxStroke
            }
        }

        /**
         * Always produces an edit-textbox unit, and the id passed in becomes its identity, so that
         * id decides which existing unit it will equal.
         */
        fun createFromEditTextBox(
            strokeId: Long,
            textbox: Textbox
        ): TextboxStrokeMemoUnit {
            return TextboxStrokeMemoUnit(strokeId, textbox, true)
        }

        fun createFromStroke(
            stroke: IStroke,
            width: Int,
            height: Int
        ): StrokeMemoUnit {
            return when (stroke.strokeType) {
                StrokeType.TEXTBOX -> {
                    val textbox = getTextboxFromTextboxStroke(stroke)
                    TextboxStrokeMemoUnit(stroke.strokeId, textbox, false)
                }
                StrokeType.EDIT_TEXTBOX -> {
                    // An edit stroke takes the id of the textbox it edits, which is its first
                    // related id, so its unit equals that textbox's unit; for example, edit stroke
                    // 9 with related ids [4] gives a unit with id 4.
                    val relateStrokeId = stroke.relatedStrokeIds.getOrNull(0)
                    if (relateStrokeId == null) {
                        logger.extra("strokeId", stroke.strokeId)
                            .w("editTextboxWithoutRelatedStrokeId")
                        // With no related id, the edit keeps its own id and an empty textbox, so
                        // it matches no existing textbox unit.
                        TextboxStrokeMemoUnit(stroke.strokeId, EMPTY_TEXTBOX, true)
                    } else {
                        val textbox = getTextboxFromTextboxStroke(stroke)
                        TextboxStrokeMemoUnit(relateStrokeId, textbox, true)
                    }
                }
                else -> {
                    HandwritingStrokeMemoUnit(stroke, width, height)
                }
            }
        }
    }
}

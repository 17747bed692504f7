/*
 * Opens the comment editor with no server, taps the fourth star, types text, then presses back
 * twice. After the first press it takes the dialog's stay button, and after the second its leave
 * button, reading isFinishing each time. dialogOf runs the looper so the fragment transaction that
 * shows ExitConfirmDialog has run. It then takes the dialog from the activity's fragments.
 */
package com.zensazo.android.common.comment.activity

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.zensazo.android.common.comment.ui.CommentSelectRatingBar
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RId

/**
 * The comment editor, opened for a new comment, asks before it throws a chosen score away:
 * back shows the exit dialog, "继续评价" keeps the editor, "退出" closes it.
 */
@RunWith(RobolectricTestRunner::class)
class MyCommentScoreTest {
    @Test
    fun backWithAnUnsentScoreAsksBeforeLeaving() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MyCommentScoreActivity::class.java)
            .putExtra("business", "lesson").putExtra("business_id", "101").putExtra("title", "Lesson 1")
        val editor = Robolectric.buildActivity(MyCommentScoreActivity::class.java, intent).setup().get()
        assertEquals("提交", editor.findViewById<TextView>(RId.submit).text.toString())

        val stars = editor.findViewById<CommentSelectRatingBar>(RId.rating)
        // Stars are children indexed from zero, so child 3 is the fourth star and gives a score of
        // 4.
        stars.getChildAt(3).performClick()
        editor.findViewById<EditText>(RId.content).setText("很好")
        assertEquals(4, editor.editedComment.score)

        editor.onBackPressed()
        val dialog = dialogOf(editor)
        assertEquals("评价未提交，退出后将丢失", dialog.findViewById<TextView>(RId.ytkfdialog_desc).text.toString())
        dialog.findViewById<TextView>(RId.btn_negative).apply { assertEquals("继续评价", text.toString()) }.performClick()
        // Moving the looper clock 100 ms lets the dismissal and any work it posts finish before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(editor.isFinishing)

        editor.onBackPressed()
        dialogOf(editor).findViewById<TextView>(RId.btn_positive).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(editor.isFinishing)
    }

    /**
     * single() throws if no dialog or more than one is attached, so on the second call the first
     * dialog must already have been removed from the fragments.
     */
    private fun dialogOf(editor: MyCommentScoreActivity) = run {
        shadowOf(Looper.getMainLooper()).idle()
        editor.supportFragmentManager.fragments
            .filterIsInstance<MyCommentScoreActivity.ExitConfirmDialog>().single().requireDialog()
    }
}

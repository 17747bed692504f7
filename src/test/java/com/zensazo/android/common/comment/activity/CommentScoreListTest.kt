/*
 * Drives the score-comment list screen against a local API server. The test starts the server,
 * points the app at it and opens the screen with a lesson id and a starting average and count. It
 * then waits for each page with settle, which runs the main looper while the test thread polls,
 * because the network answers are handled there. The same activity instance then receives a local
 * broadcast shaped like the editor's, and the in-memory list and header are checked after the
 * looper delivers it.
 */
package com.zensazo.android.common.comment.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensazo.android.common.comment.data.Comment
import com.zensazo.android.common.comment.ui.CommentScoreAdapterBaseItem
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager

/**
 * The score-comment list of a lesson shows the average and count it is opened with and the
 * server's first page of comments (15, newest first); the load-more footer fetches the rest after
 * the last one, and the list ends with its "no more" footer. The editor's "saved" broadcast puts
 * the user's new comment first and counts its score into the average.
 */
@RunWith(RobolectricTestRunner::class)
class CommentScoreListTest {
    @Test
    fun listShowsTheServersCommentsPageByPage() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        val app = RuntimeEnvironment.getApplication()
        // The delegate is set before the activity is built, so anything that asks LogManager for a
        // context or user agent while the screen starts gets the test application and "test".
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        server.pointAppAtServer()
        // Robolectric holds back permissions until they are granted, so this grant lets code that
        // reads the network state run without a SecurityException.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val intent = Intent(app, CommentScoreListActivity::class.java)
            .putExtra("business", "lesson").putExtra("business_id", "101").putExtra("title", "Lesson 1")
            .putExtra(CommentScoreListActivity.EXTRA_SCORE, 4.6)
            .putExtra(CommentScoreListActivity.EXTRA_COMMENT_COUNT, 20)
        // setup() takes the activity through create, start and resume; the first page is not there
        // yet and arrives later through the main looper.
        val list = Robolectric.buildActivity(CommentScoreListActivity::class.java, intent).setup().get()

        // settle waits for at least 15 entries, and the exact check that follows also fails if a
        // page brought more than that.
        settle { list.comments.size >= 15 }
        assertEquals(15, list.comments.size)
        assertEquals("小明", (list.comments[0] as Comment).nickname)
        assertEquals("4.6", list.listHeaderView.scoreView.text.toString())
        assertEquals("20条评价", list.listHeaderView.countView.text.toString())
        // getView builds the second row straight from the adapter, with no layout pass, so the
        // row's text views can be read right away.
        val row = list.adapter.getView(1, null, list.listView) as CommentScoreAdapterBaseItem
        assertEquals("Lily", row.nameView.text.toString())
        assertEquals("老师发音很标准", row.contentView.text.toString())

        // After the click the remaining 5 comments arrive (15 + 5 = 20, the count the screen was
        // opened with), and the footer is set once the end is reached, so footerView is what
        // settle waits on.
        list.listView.loadMoreView.performClick()
        settle { list.footerView != null }
        assertEquals(20, list.comments.size)
        assertEquals(101, (list.comments[19] as Comment).id)
        assertNotNull(list.adapter.footerViews.single())

        val saved = """{"id":121,"nickname":"me","score":5,"content":"great","ordinalTime":1765900000001}"""
        // The comment JSON travels as the string "comment" inside a Bundle stored under "args", on
        // the action "update.comment".
        val update = Intent("update.comment").putExtra("args", Bundle().apply { putString("comment", saved) })
        LocalBroadcastManager.getInstance(app).sendBroadcast(update)
        // LocalBroadcastManager delivers through a main-thread handler, so idle() is what makes
        // the receiver run before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(121, (list.comments[0] as Comment).id)
        // Worked: (4.6 × 20 + 5) / 21 = 97 / 21 ≈ 4.619, compared to within 1e-9.
        assertEquals((4.6 * 20 + 5) / 21, list.averageScore, 1e-9)
        assertEquals("21条评价", list.listHeaderView.countView.text.toString())
    }

    /**
     * Runs up to 200 rounds, each moving the looper clock 50 ms and sleeping 20 ms of real time.
     * On timeout it returns quietly, so the assertion that follows reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }
}

/*
 * Exercises ChatMsgCacheController from start() to stop(). cacheMultiMessages stores wrapped
 * messages, and queryMessages answers through an asynchronous cursor callback. The query helper
 * turns that callback into a list by pumping the main looper until rows arrive.
 */
package com.vallenix.zebra.live.module.chat.base

import android.app.Application
import android.database.Cursor
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.engine.lecture.common.Role
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat cache keeps the lines it is given and answers "for me" with the user's own and the
 * teacher's lines only, oldest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatMsgCacheControllerTest {

    /**
     * Reads each row as its second column (the npt) paired with its third column as an Int. It
     * starts at the cursor's current row, so it relies on the cursor being handed over at its
     * first row. The !! fails if no answer comes within 5 s.
     */
    private fun query(cache: ChatMsgCacheController, filter: ChatMsgFilterType): List<Pair<Long, Int>> {
        var rows: List<Pair<Long, Int>>? = null
        cache.queryMessages(10, filter) { cursor: Cursor? ->
            rows = generateSequence { if (cursor!!.isAfterLast) null else (cursor.getLong(1) to cursor.getInt(2)).also { cursor.moveToNext() } }.toList()
        }
        val deadline = System.currentTimeMillis() + 5_000
        while (rows == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return rows!!
    }

    @Test
    fun cachedLinesComeBackFilteredForMe() {
        LiveAndroid.init(ApplicationProvider.getApplicationContext(), null)
        val cache = ChatMsgCacheController().apply { start() }
        fun line(npt: Long, role: Int, mine: Boolean) =
            ChatMsgDataFetcher.ChatMsgUserDataWrapper<IUserData>(npt, SendMessage().apply { content = "x"; sendRole = role; isMy = mine })
        // Stored out of order (30, 10, 20) so that DEFAULT proves ordering by npt. FOR_ME then
        // drops 20, the other student's line, and keeps the teacher's 10 and the user's own 30.
        cache.cacheMultiMessages(listOf(line(30, Role.STUDENT, true), line(10, Role.TEACHER, false), line(20, Role.STUDENT, false)))
        assertEquals(listOf(10L, 20L, 30L), query(cache, ChatMsgFilterType.DEFAULT).map { it.first })
        assertEquals(listOf(10L to 142, 30L to 142), query(cache, ChatMsgFilterType.FOR_ME))
        cache.stop()
    }
}

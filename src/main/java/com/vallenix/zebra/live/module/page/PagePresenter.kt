/*
 * Keeps the room's current page id in step with incoming user data and turns the page either at
 * once or after a short delay. onUserData picks a page id for certain user-data types and passes
 * it to setCurrentPageId. setCurrentPageId records the id on pageHandler right away, then either
 * calls turn2Page directly or posts message 111 to setPageHandler. Before posting, it drops any
 * earlier pending message, so only the newest target is delivered. init must run before user data
 * arrives: until then both handlers are null and every call on them is skipped.
 */
package com.vallenix.zebra.live.module.page

import android.os.Handler
import android.os.Message
import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.module.keynote.mvp.KeynoteContract
import com.vallenix.zebra.live.room.large.SetPageHandler
import com.vallenix.zebra.live.service.RoomServiceProvider
import com.vallenix.zebra.live.service.impl.PageService
import com.vallenix.zebra.live.service.impl.StickerService
import com.vallenix.zebra.live.service.impl.StrokeService
import com.vallenix.zebra.live.service.impl.VideoStickerService

@RoomServiceProvider(PageService::class)
open class PagePresenter : BaseP<PageContract.IView>(), PageContract.IPresenter, CornerStoneContract.IUserDataHandler, PageService {

    /**
     * The room cast to IPageHandler in init; it is cleared again in detach.
     */
    var pageHandler: KeynoteContract.IPageHandler? = null
    private var setPageHandler: Handler? = null
    /**
     * Delay in milliseconds between recording a page id and delivering message 111.
     */
    private val PAGE_TO_EVENT_DELAY_IN_MS = 200

    /**
     * Resolved from the room mediator on first use and cached, even when null; while null, the
     * stroke calls below are skipped.
     */
    private val strokeService: StrokeService? by lazy {
        roomInterface.roomMediator.service(StrokeService::class.java)
    }
    private val stickerService: StickerService? by lazy {
        roomInterface.roomMediator.service(StickerService::class.java)
    }
    private val videoStickerService: VideoStickerService? by lazy {
        roomInterface.roomMediator.service(VideoStickerService::class.java)
    }


    override fun getViewClass(): Class<PageContract.IView> {
        return PageContract.IView::class.java
    }

    override fun attach(view: PageContract.IView) {}

    /**
     * Hides the current strokes and stickers before a page is shown; afterAppShow then reapplies
     * them for that page.
     */
    override fun beforeAppShow(page: Int) {
        strokeService?.setShouldShowCurrentStroke(false)
        stickerService?.dontShowSticker()
        videoStickerService?.dontShowPdfSticker()
    }

    override fun afterAppShow(page: Int) {
        strokeService?.applyPageStrokes(page)
        stickerService?.applySticker()
        videoStickerService?.applyPdfSticker()
    }

    override fun detach() {
        // Cancels a pending page-turn message so it cannot be delivered after detach.
        setPageHandler?.removeMessages(111)
        setPageHandler = null
        pageHandler = null
    }

    fun init() {
        // Throws ClassCastException if the room does not implement IPageHandler.
        pageHandler = roomInterface.room as KeynoteContract.IPageHandler
        setPageHandler = SetPageHandler(pageHandler)
    }

    override fun onUserData(userData: IUserData?) {
        if (userData == null) {
            return
        }
        // Types 40003 and 30008 resend the id that pageHandler already holds, and 30009 uses the
        // id carried by the PageState; all three use the delayed path.
        when (userData.type) {
            40003 -> {
                val roomInfo = userData as RoomInfo
                setCurrentPageId(pageHandler?.currentPageId, false)
            }
            30009 -> {
                setCurrentPageId((userData as PageState).pageId, false)
            }
            30008 -> {
                setCurrentPageId(pageHandler?.currentPageId, false)
            }
            else -> {
            }
        }
    }

    fun setCurrentPageId(targetPageId: Int?, immediately: Boolean) {
        // A null id, for example when pageHandler is not set yet, changes nothing and leaves any
        // pending message in place.
        if (targetPageId == null) {
            return
        }
        // If two calls arrive 150 ms apart, the first message is removed here and only the second
        // reaches the handler, 200 ms after the second call.
        setPageHandler?.removeMessages(111)
        val currentPageId = targetPageId
        // The id is recorded before the turn in both paths, so currentPageId already shows the
        // target while the delayed turn is pending.
        pageHandler?.updateCurrentPageId(currentPageId)
        if (immediately) {
            pageHandler?.turn2Page(currentPageId)
        } else {
            val pageMsg = Message.obtain(setPageHandler, 111)
            // The handler receives the target page id in arg1.
            pageMsg.arg1 = targetPageId
            setPageHandler?.sendMessageDelayed(pageMsg, PAGE_TO_EVENT_DELAY_IN_MS.toLong())

        }
    }
}

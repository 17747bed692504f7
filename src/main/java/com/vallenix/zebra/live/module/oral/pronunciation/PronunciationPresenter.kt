/*
 * Drives the pronunciation view from room page changes and widget user data. After attach
 * registers the presenter, EventBus delivers RoomAction on the main thread, and detach unregisters
 * it. A page-change action (code 7) stores the new page and switches the view into or out of
 * pronunciation mode. Each switch also sets the room status flag and posts a PronunciationEvent.
 * User data keeps currentIndex, a 1-based sentence number, in step with widget events and page
 * state. changeImage maps that number to an entry of the page's sentenceResourceIds array and
 * shows the matching local file if it exists.
 */
package com.vallenix.zebra.live.module.oral.pronunciation

import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.data.PageType
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.Page
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.getWK_PRONUNCIATION
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.room.RoomAction
import com.vallenix.zebra.live.service.impl.PageService
import com.vallenix.zebra.live.util.LocalFileUtils
import com.google.gson.JsonElement
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class PronunciationPresenter : PronunciationContract.IPresenter(), CornerStoneContract.IUserDataHandler {
    var page: Page? = null
    /**
     * Sentence number taken from widget data, -1 until set. It is treated as 1-based: 1 selects
     * the first resource id, and any value below 1 makes changeImage(Boolean) show nothing.
     */
    private var currentIndex = -1;
    /**
     * Resolved on first use through getService. It is nullable, so the show hooks in
     * pageToPronunciation are skipped when it is null.
     */
    private val pageService: PageService? by lazy {
        getService(
            PageService::class.java
        )
    }

    override fun getViewClass(): Class<PronunciationContract.IView> {
        return PronunciationContract.IView::class.java
    }

    /**
     * Reads sentenceResourceIds from the current page's pronunciation widget config. A null
     * anywhere in that chain (no page, config, data or array) leaves the image unchanged.
     */
    fun changeImage(needAnimation: Boolean) {
        if (currentIndex < 1) {
            return
        }
        page?.let {
            it.getWidgetConfig(getWK_PRONUNCIATION())?.data?.getAsJsonArray("sentenceResourceIds")
                ?.toList()?.let { ids ->
                    changeImage(ids, needAnimation)
                }
        }
    }

    override fun attach(view: PronunciationContract.IView) {
        super.attach(view)

        // Registration here is paired with unregister in detach, so RoomAction events stop once
        // the presenter is detached.
        EventBus.getDefault().register(this)
    }

    /**
     * Example: currentIndex 3 with five ids reads ids[2]. That resource id is resolved to a path
     * under the web app directory, and the view switches only if the file exists on disk.
     */
    fun changeImage(list: List<JsonElement>, needAnimation: Boolean) {
        if (currentIndex - 1 < list.size) {
            val resourceId = list[currentIndex - 1].asString
            val episodeId = roomInterface.roomBundle.episodeId
            val imagePath = LocalFileUtils.getAppZipFilePath(resourceId, LocalFileUtils.getWebAppDir())
            val file = File(imagePath)
            if (file.exists()) {
                v.changeWord(file.absolutePath, needAnimation)
            }
        }
    }

    private fun isPronunciation(page: Page?): Boolean {
        if (page == null) {
            return false
        }
        return page.pageType == PageType.PRONUNCIATION
    }
    /**
     * Runs on the main dispatcher. The view is told whether the new page is again a pronunciation
     * page, then the room flag is cleared and PronunciationEvent(false) is posted.
     */
    private fun pageFromPronunciation(page: Page, toPronunciation: Boolean){
        GlobalScope.launch(Dispatchers.Main) {
            v.turnFromPronunciation(toPronunciation)
            roomInterface.roomExtra.roomStatus.isPronunciation = false
            EventBus.getDefault().post(PronunciationEvent(false))
        }
    }

    /**
     * beforeAppShow runs before the view switch, flag and event, and afterAppShow runs after them.
     * The argument tells the view whether the previous page was already a pronunciation page.
     */
    private fun pageToPronunciation(page: Page, fromPronunciation: Boolean){
        GlobalScope.launch(Dispatchers.Main) {
            pageService?.beforeAppShow(page.id)
            v.turnToPronunciation(fromPronunciation)
            roomInterface.roomExtra.roomStatus.isPronunciation = true
            EventBus.getDefault().post(PronunciationEvent(true))
            pageService?.afterAppShow(page.id)
        }
    }

    override fun detach() {
        super.detach()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only action code 7 is handled. Its first data item is cast to Page, so the list must be
     * non-empty and hold a Page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(roomAction: RoomAction?) {
        if (roomAction == null) {
            return
        }
        val itemList = roomAction.dataList
        if(roomAction.action == 7) {
            val page = itemList[0] as Page
            // The old type is read before this.page is overwritten, so both directions of a change
            // can be detected.
            val oldIsPronunciation = isPronunciation(this.page)
            val isPronunciation = isPronunciation(page)
            this.page = page

            // Entering also needs room state 100. If the new page is pronunciation but the state
            // differs, and the old one was pronunciation, the view is turned away instead.
            // changeImage(false) shows the current sentence without animation.
            if (isPronunciation && roomInterface.roomExtra.roomStatus.currentState == 100) {
                pageToPronunciation(this.page!!, oldIsPronunciation)

                changeImage(false)
            } else if (oldIsPronunciation) {
                pageFromPronunciation(this.page!!, isPronunciation)
            }
        }
    }

    /**
     * Pronunciation widget events of type 1 carry a new sentenceIndex and switch the image with
     * animation. PageState only restores currentSentence, without changing the image.
     */
    override fun onUserData(userData: IUserData?) {
        if (userData == null) {
            return
        }
        if (userData is WidgetEvent) {
            if (userData.widgetKey == getWK_PRONUNCIATION() && userData.widgetEventType == 1) {
                val sentenceIndex = userData.data?.asJsonObject?.get("sentenceIndex")?.asInt
                if (sentenceIndex != null) {
                    currentIndex = sentenceIndex
                    changeImage(true)
                }
            }
        } else if (userData is PageState) {
            userData.widgetState.forEach {
                if (it.widgetKey == getWK_PRONUNCIATION()) {
                    it.data?.get("currentSentence")?.let { index -> currentIndex = index.asInt }
                }
            }

            // Assumes roomInterface.room is a BaseRoom, and the cast throws otherwise. The view
            // preloads only when the state's page is a pronunciation page.
            val page = ((roomInterface.room as BaseRoom).getPage(userData.pageId))?.page
            if (isPronunciation(page)) {
                v.preloadView()
            }
        }
    }
}

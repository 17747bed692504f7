/*
 * Follows the room's page changes on the EventBus and the widget's user data, and shows or hides
 * the presentation over the room. A RoomAction with action 7 enters the new page when its config
 * decodes to PresentationData, and otherwise leaves. States arrive by page id and are kept in a
 * map, so a page entered later picks up the state already seen for it. The video switchers must be
 * set before the first entry, since entering borrows each video into the view with a token that
 * leaving hands back. attach registers on the EventBus and detach unregisters.
 */
package com.vallenix.zebra.live.module.oral.presentation

import android.graphics.BitmapFactory
import com.google.gson.JsonElement
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.Page
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.widget.PresentationData
import com.vallenix.zebra.live.engine.conan.widget.PresentationState
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils
import com.vallenix.zebra.live.module.oral.studentvideo.StudentVideoContract
import com.vallenix.zebra.live.module.oral.studentvideo.StudentVideoPresenter
import com.vallenix.zebra.live.module.oral.teachervideo.OralBaseTeacherVideoPresenter
import com.vallenix.zebra.live.module.oral.teachervideo.OralTeacherVideoContract
import com.vallenix.zebra.live.room.RoomAction
import com.vallenix.zebra.live.util.LocalFileUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.JsonDecoder

/**
 * Shows presentation pages: pages whose config holds the presentation widget (PresentationData).
 * Entering one lays the presentation over the room and borrows the teacher's and the student's
 * videos, covering their own tiles; the widget's state (PresentationState, by page) turns the
 * text's pages, and the student's camera is shown while the presentation runs (state 100), the
 * teacher's otherwise. Leaving for another page gives the videos back.
 */
abstract class PresentationPresenter<V : PresentationContract.IView> : PresentationContract.IPresenter<V>() {

    private var teacherVideoControl: OralBaseTeacherVideoPresenter.TeacherVideoSwitcher? = null
    private var studentVideoControl: StudentVideoPresenter.StudentVideoSwitcher? = null
    /**
     * Tokens returned by switchTo identify the borrowed video to setMaskType and switchBack, and
     * they are cleared on leave.
     */
    private var teacherToken: Any? = null
    private var studentToken: Any? = null

    /** The presentation page shown, or null. */
    private var page: Page? = null
    /**
     * Holds the latest decoded state for each page id, even for pages not shown, so that enter can
     * restore it. No entry is ever removed.
     */
    private val states = HashMap<Int, PresentationState>()

    override fun setTeacherVideoControl(videoControl: OralBaseTeacherVideoPresenter.TeacherVideoSwitcher?): PresentationPresenter<V> {
        teacherVideoControl = videoControl
        return this
    }

    override fun setStudentVideoControl(videoControl: StudentVideoPresenter.StudentVideoSwitcher?): PresentationPresenter<V> {
        studentVideoControl = videoControl
        return this
    }

    /**
     * Fills the view with the page's text, at the state's page when the page has a state.
     */
    abstract fun handleDataWhenEnterNewPresentationPage(presentationData: PresentationData, state: PresentationState?)

    override fun attach(view: V) {
        super.attach(view)
        EventBus.getDefault().register(this)
    }

    override fun detach() {
        EventBus.getDefault().unregister(this)
        super.detach()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(roomAction: RoomAction?) {
        if (roomAction == null || roomAction.action != 7) {
            return
        }
        // For action 7 the first item of dataList is cast to Page, and an empty list or an item of
        // another type throws here.
        val next = roomAction.dataList[0] as Page
        val data = next.getWidgetConfig(WidgetKeyUtils.WK_PRESENTATION)?.data
            ?.let { JsonDecoder.fromJson(it, PresentationData::class.java) }
        // A page without the presentation widget, or with data that does not decode, counts as
        // leaving, and leave does nothing when no presentation is shown.
        if (data == null) {
            leave()
        } else {
            enter(next, data)
        }
    }

    override fun onUserData(userData: IUserData?) {
        when (userData) {
            is WidgetEvent -> if (userData.widgetKey == WidgetKeyUtils.WK_PRESENTATION) {
                userData.data?.let { onState(userData.pageId, it) }
            }
            is PageState -> userData.getWidgetState(WidgetKeyUtils.WK_PRESENTATION)?.data?.let { onState(userData.pageId, it) }
        }
    }

    private fun onState(pageId: Int, json: JsonElement) {
        // A state that does not decode is dropped without being stored. A stored state only
        // touches the view when it belongs to the page shown. State 100 scrolls to currentPage,
        // which is one-based, so 3 scrolls to index 2.
        val state = JsonDecoder.fromJson(json, PresentationState::class.java) ?: return
        states[pageId] = state
        if (page?.id == pageId) {
            if (state.state == 100) {
                v.scrollToPage(state.currentPage - 1, true)
            }
            showSpeaker(state)
        }
    }

    private fun enter(next: Page, data: PresentationData) {
        val view = v ?: return
        // Only the first entry from a non-presentation page borrows the videos. Moving between two
        // presentation pages keeps the tokens and only refills the content.
        val entering = page == null
        page = next
        view.clearViewContent()
        if (entering) {
            view.showPresentationPage()
            view.teacherVideoViewContainer?.let { container ->
                teacherVideoControl?.let {
                    teacherToken = it.switchTo(container)
                    it.setMaskType(teacherToken, OralTeacherVideoContract.TeacherVideoMaskType.IN_PRESENTATION)
                }
            }
            view.studentVideoViewContainer?.let { container ->
                studentVideoControl?.let {
                    studentToken = it.switchTo(container)
                    it.setMaskType(studentToken, StudentVideoContract.StudentVideoMaskType.IN_PRESENTATION)
                }
            }
        }
        // The image is looked up as a file under the web app directory, and a missing id, a
        // missing file or a failed decode leaves the content image unset.
        data.imageResourceId?.let { File(LocalFileUtils.getAppZipFilePath(it, LocalFileUtils.getWebAppDir())) }
            ?.takeIf { it.exists() }
            ?.let { BitmapFactory.decodeFile(it.absolutePath) }
            ?.let { view.setContentImage(it) }
        val state = states[next.id]
        handleDataWhenEnterNewPresentationPage(data, state)
        view.showPresentationContent()
        showSpeaker(state)
    }

    /**
     * State 100 shows the student's camera with the student's name, and anything else, including
     * null, shows the teacher's. Null names become empty strings.
     */
    private fun showSpeaker(state: PresentationState?) {
        val bundle = roomInterface.roomBundle
        if (state?.state == 100) {
            v.showStudentCameraWithStudentName(bundle.student.name.orEmpty())
        } else {
            v.showTeacherCameraWithTeacherName(bundle.teacherName.orEmpty())
        }
    }

    private fun leave() {
        if (page == null) {
            return
        }
        page = null
        // The masks are reset to NULL before each video is handed back with the token taken on
        // entry.
        teacherVideoControl?.run {
            setMaskType(teacherToken, OralTeacherVideoContract.TeacherVideoMaskType.NULL)
            switchBack(teacherToken)
        }
        studentVideoControl?.run {
            setMaskType(studentToken, StudentVideoContract.StudentVideoMaskType.NULL)
            switchBack(studentToken)
        }
        teacherToken = null
        studentToken = null
        v?.hidePresentationPage()
    }
}

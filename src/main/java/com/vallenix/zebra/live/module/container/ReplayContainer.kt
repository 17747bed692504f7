/*
 * Gives the replay activity layout the same ContainerInterface shape the live screen uses, so code
 * written against that interface runs unchanged during playback. Its binding is made once from
 * rootView, and every getter returns a view from that binding. The binding field names match the
 * live layout's one for one.
 */
package com.vallenix.zebra.live.module.container

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.zebra.live.databinding.ConanliveConanActivityOralReplayBinding
import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoViewContainer
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoViewContainer
import com.vallenix.zebra.live.ui.widget.FixAspectFrameLayout

class ReplayContainer(rootView: View) : ContainerInterface {
    /**
     * rootView must be the replay layout after inflation. Binding to a view that lacks a required
     * id fails here at construction, not when a getter is first called.
     */
    private val liveConanActivityOralReplayBinding = ConanliveConanActivityOralReplayBinding.bind(rootView)

    /**
     * Returns the root of the included student layout, so callers get a plain View without the
     * include's inner fields.
     */
    override fun getStudentView(): View =
        liveConanActivityOralReplayBinding.liveStudentVideoContainer.root

    override fun getRootContainer(): ConstraintLayout {
        return liveConanActivityOralReplayBinding.liveContainerRoot
    }

    override fun getStudentRef(): View {
        return liveConanActivityOralReplayBinding.liveVideoNormalRefStudent
    }

    override fun getTeacherRef(): View {
        return liveConanActivityOralReplayBinding.liveVideoNormalRef
    }

    override fun getActiveStudentContainer(): StudentInnerVideoViewContainer {
        return liveConanActivityOralReplayBinding.liveActiveStudentVideoContainer
    }

    override fun getActiveTeacherContainer(): TeacherInnerVideoViewContainer {
        return liveConanActivityOralReplayBinding.liveActiveTeacherVideoContainer
    }

    override fun getKeynoteBox(): FixAspectFrameLayout {
        return liveConanActivityOralReplayBinding.liveKeynoteBox
    }

    /**
     * Like the student slot, the teacher slot is an include, and only its root is exposed.
     */
    override fun getTeacherView(): View =
        liveConanActivityOralReplayBinding.liveRemoteVideoContainer.root

    override fun getNativeContainer(): FrameLayout {
        return liveConanActivityOralReplayBinding.liveNativeappContainer
    }

    /**
     * Returned as a FrameLayout, the same type as the native container above.
     */
    override fun getPdfContainer(): FrameLayout {
        return liveConanActivityOralReplayBinding.leftPdfContainer
    }
}

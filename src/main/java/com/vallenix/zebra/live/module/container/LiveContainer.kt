/*
 * Adapts the live-class activity layout to ContainerInterface, so callers reach its video,
 * keynote, native and PDF areas without touching the binding. The binding is created once from
 * rootView. Every getter returns a view from that one binding, so repeated calls hand back the
 * same view objects.
 */
package com.vallenix.zebra.live.module.container

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.zebra.live.databinding.ConanliveConanActivityOralLiveBinding
import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoViewContainer
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoViewContainer
import com.vallenix.zebra.live.ui.widget.FixAspectFrameLayout

class LiveContainer(rootView: View) : ContainerInterface {
    /**
     * bind does not inflate anything. rootView must already hold this layout's views, and the
     * generated bind throws when a required view id is missing.
     */
    private val liveConanActivityOralLiveBinding = ConanliveConanActivityOralLiveBinding.bind(rootView)

    /**
     * The student and teacher video slots are included layouts, so these getters return the
     * include's root view rather than a typed container.
     */
    override fun getStudentView(): View =
        liveConanActivityOralLiveBinding.liveStudentVideoContainer.root

    override fun getRootContainer(): ConstraintLayout {
        return liveConanActivityOralLiveBinding.liveContainerRoot
    }

    override fun getStudentRef(): View {
        return liveConanActivityOralLiveBinding.liveVideoNormalRefStudent
    }

    override fun getTeacherRef(): View {
        return liveConanActivityOralLiveBinding.liveVideoNormalRef
    }

    /**
     * The active containers, unlike the plain student and teacher views, come back as their own
     * types for callers that need those classes.
     */
    override fun getActiveStudentContainer(): StudentInnerVideoViewContainer {
        return liveConanActivityOralLiveBinding.liveActiveStudentVideoContainer
    }

    override fun getActiveTeacherContainer(): TeacherInnerVideoViewContainer {
        return liveConanActivityOralLiveBinding.liveActiveTeacherVideoContainer
    }

    override fun getKeynoteBox(): FixAspectFrameLayout {
        return liveConanActivityOralLiveBinding.liveKeynoteBox
    }

    override fun getTeacherView(): View =
        liveConanActivityOralLiveBinding.liveRemoteVideoContainer.root

    override fun getNativeContainer(): FrameLayout {
        return liveConanActivityOralLiveBinding.liveNativeappContainer
    }

    override fun getPdfContainer(): FrameLayout {
        return liveConanActivityOralLiveBinding.leftPdfContainer
    }

}

/*
 * Hands an oral room's modules the views they lay their content out in, from the root constraint
 * layout to the teacher's and student's video containers, the courseware box and the frames for
 * native and PDF content; it only returns views and holds no state.
 */
package com.vallenix.zebra.live.module.container

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoViewContainer
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoViewContainer
import com.vallenix.zebra.live.ui.widget.FixAspectFrameLayout

/**
 * The areas of an oral room's screen.
 */
interface ContainerInterface {
    fun getStudentView(): View
    fun getRootContainer(): ConstraintLayout
    fun getStudentRef(): View
    fun getTeacherRef(): View
    fun getActiveStudentContainer(): StudentInnerVideoViewContainer
    fun getActiveTeacherContainer(): TeacherInnerVideoViewContainer
    fun getKeynoteBox(): FixAspectFrameLayout
    fun getTeacherView(): View
    fun getNativeContainer(): FrameLayout
    fun getPdfContainer(): FrameLayout
}

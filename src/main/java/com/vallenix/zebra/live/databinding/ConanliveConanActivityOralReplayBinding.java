/*
 * Binds the oral replay screen by binding the live room's layout under the same root and copying
 * each of its view references, so replay code reaches the same views under the same names as the
 * live room. bind() is the only way to get an instance. It hands the whole lookup to
 * ConanliveConanActivityOralLiveBinding.bind, so that binding decides which views must exist and
 * how a missing one is reported. getRoot returns the same FrameLayout as the live binding.
 */
package com.vallenix.zebra.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoViewContainer;
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoViewContainer;
import com.vallenix.zebra.live.ui.widget.FixAspectFrameLayout;

/**
 * Views of conanlive_conan_activity_oral_replay, which includes the live room's layout: the same
 * views under the same ids, bound from its root (live_container).
 */
public final class ConanliveConanActivityOralReplayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ConstraintLayout liveContainerRoot;
  @NonNull
  public final FrameLayout leftPdfContainer;
  @NonNull
  public final FixAspectFrameLayout liveKeynoteBox;
  @NonNull
  public final FrameLayout liveNativeappContainer;
  /**
   * Typed as the live binding's nested Included binding rather than a View. The reference is
   * shared with the live binding, so both see the same object.
   */
  @NonNull
  public final ConanliveConanActivityOralLiveBinding.Included liveRemoteVideoContainer;
  @NonNull
  public final ConanliveConanActivityOralLiveBinding.Included liveStudentVideoContainer;
  @NonNull
  public final View liveVideoNormalRef;
  @NonNull
  public final View liveVideoNormalRefStudent;
  @NonNull
  public final TeacherInnerVideoViewContainer liveActiveTeacherVideoContainer;
  @NonNull
  public final StudentInnerVideoViewContainer liveActiveStudentVideoContainer;

  /**
   * Every field is read from the live binding's field of the same name, and no lookup happens
   * here. A view added to the live layout is only reachable through this class once a field and an
   * assignment for it are added.
   */
  private ConanliveConanActivityOralReplayBinding(@NonNull ConanliveConanActivityOralLiveBinding live) {
    this.rootView = live.getRoot();
    this.liveContainerRoot = live.liveContainerRoot;
    this.leftPdfContainer = live.leftPdfContainer;
    this.liveKeynoteBox = live.liveKeynoteBox;
    this.liveNativeappContainer = live.liveNativeappContainer;
    this.liveRemoteVideoContainer = live.liveRemoteVideoContainer;
    this.liveStudentVideoContainer = live.liveStudentVideoContainer;
    this.liveVideoNormalRef = live.liveVideoNormalRef;
    this.liveVideoNormalRefStudent = live.liveVideoNormalRefStudent;
    this.liveActiveTeacherVideoContainer = live.liveActiveTeacherVideoContainer;
    this.liveActiveStudentVideoContainer = live.liveActiveStudentVideoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveConanActivityOralReplayBinding bind(@NonNull View rootView) {
    // This is the only caller of the private constructor, so every instance wraps a freshly bound
    // live binding of the given root.
    return new ConanliveConanActivityOralReplayBinding(ConanliveConanActivityOralLiveBinding.bind(rootView));
  }
}

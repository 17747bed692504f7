/*
 * Binds the oral room layout's views by id once, in the private constructor that bind calls, and
 * exposes them as final fields. A missing id fails binding at once with a NullPointerException
 * naming the resource, so no field is ever left null. The two included tiles keep only their root
 * views.
 */
package com.vallenix.zebra.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallenix.zebra.live.R;
import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoViewContainer;
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoViewContainer;
import com.vallenix.zebra.live.ui.widget.FixAspectFrameLayout;

/**
 * Views of conanlive_conan_activity_oral_live; the teacher's and the student's tiles are included
 * layouts, reached through their roots.
 */
public final class ConanliveConanActivityOralLiveBinding implements ViewBinding {

  /**
   * An included layout of the oral room: only its root is used.
   */
  public static final class Included implements ViewBinding {
    @NonNull
    private final View root;

    Included(@NonNull View root) {
      this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
      return root;
    }
  }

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
  @NonNull
  public final Included liveRemoteVideoContainer;
  @NonNull
  public final Included liveStudentVideoContainer;
  @NonNull
  public final View liveVideoNormalRef;
  @NonNull
  public final View liveVideoNormalRefStudent;
  @NonNull
  public final TeacherInnerVideoViewContainer liveActiveTeacherVideoContainer;
  @NonNull
  public final StudentInnerVideoViewContainer liveActiveStudentVideoContainer;

  /**
   * The layout root must be a FrameLayout; any other root fails this cast with ClassCastException.
   */
  private ConanliveConanActivityOralLiveBinding(@NonNull View rootView) {
    this.rootView = (FrameLayout) rootView;
    this.liveContainerRoot = required(rootView, R.id.live_container_root);
    this.leftPdfContainer = required(rootView, R.id.left_pdf_container);
    this.liveKeynoteBox = required(rootView, R.id.live_keynote_box);
    this.liveNativeappContainer = required(rootView, R.id.live_nativeapp_container);
    // The include's root is found by the include's id and wrapped; nothing inside it is bound.
    this.liveRemoteVideoContainer = new Included(required(rootView, R.id.live_remote_video_container));
    this.liveStudentVideoContainer = new Included(required(rootView, R.id.live_student_video_container));
    this.liveVideoNormalRef = required(rootView, R.id.live_video_normal_ref);
    this.liveVideoNormalRefStudent = required(rootView, R.id.live_video_normal_ref_student);
    this.liveActiveTeacherVideoContainer = required(rootView, R.id.live_active_teacher_video_container);
    this.liveActiveStudentVideoContainer = required(rootView, R.id.live_active_student_video_container);
  }

  /**
   * T is inferred, unchecked, from the field being assigned, so a view of another class under the
   * id fails with ClassCastException at that assignment rather than here.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName gives the package:type/entry form, for example the package name then
      // id/live_keynote_box.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is the layout's root (live_container).
   */
  @NonNull
  public static ConanliveConanActivityOralLiveBinding bind(@NonNull View rootView) {
    // Nothing is inflated here; rootView must already be the inflated layout root.
    return new ConanliveConanActivityOralLiveBinding(rootView);
  }
}

/*
 * Holds typed references to the views of the conanlive_presentation_container layout so callers
 * can reach them without searching the tree again. The two inflate methods build the layout from a
 * LayoutInflater and hand its root to bind. bind looks up nine child ids in a fixed order and
 * creates the holder only when every one is found; otherwise it throws a NullPointerException
 * naming the first absent id. The root itself doubles as livePresentationContainer. All fields are
 * final and set only in the private constructor, so one holder always refers to one inflated tree.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.R;
import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoViewContainer;
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoViewContainer;
import com.vallenix.zebra.live.ui.UnscrollableViewPager;

public final class ConanlivePresentationContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout livePresentationContainer;

  @NonNull
  public final LinearLayout livePresentationContentContainer;

  @NonNull
  public final ImageView livePresentationContentImage;

  @NonNull
  public final UnscrollableViewPager livePresentationContentTextViewpager;

  @NonNull
  public final AppCompatTextView livePresentationCurrentSpeakerName;

  @NonNull
  public final ImageView livePresentationPlatform;

  @NonNull
  public final ConstraintLayout livePresentationVideoAndRoundBg;

  @NonNull
  public final StudentInnerVideoViewContainer livePresentationVideoContainerStudentVideoContainer;

  @NonNull
  public final TeacherInnerVideoViewContainer livePresentationVideoContainerTeacherVideoContainer;

  @NonNull
  public final ImageView livePresentationVideoRoundContainerImage;

  /**
   * Private, so a holder can only be made by bind after all nine lookups have returned non-null
   * views.
   */
  private ConanlivePresentationContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout livePresentationContainer,
      @NonNull LinearLayout livePresentationContentContainer,
      @NonNull ImageView livePresentationContentImage,
      @NonNull UnscrollableViewPager livePresentationContentTextViewpager,
      @NonNull AppCompatTextView livePresentationCurrentSpeakerName,
      @NonNull ImageView livePresentationPlatform,
      @NonNull ConstraintLayout livePresentationVideoAndRoundBg,
      @NonNull StudentInnerVideoViewContainer livePresentationVideoContainerStudentVideoContainer,
      @NonNull TeacherInnerVideoViewContainer livePresentationVideoContainerTeacherVideoContainer,
      @NonNull ImageView livePresentationVideoRoundContainerImage) {
    this.rootView = rootView;
    this.livePresentationContainer = livePresentationContainer;
    this.livePresentationContentContainer = livePresentationContentContainer;
    this.livePresentationContentImage = livePresentationContentImage;
    this.livePresentationContentTextViewpager = livePresentationContentTextViewpager;
    this.livePresentationCurrentSpeakerName = livePresentationCurrentSpeakerName;
    this.livePresentationPlatform = livePresentationPlatform;
    this.livePresentationVideoAndRoundBg = livePresentationVideoAndRoundBg;
    this.livePresentationVideoContainerStudentVideoContainer = livePresentationVideoContainerStudentVideoContainer;
    this.livePresentationVideoContainerTeacherVideoContainer = livePresentationVideoContainerTeacherVideoContainer;
    this.livePresentationVideoRoundContainerImage = livePresentationVideoRoundContainerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanlivePresentationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the layout's root layout_ attributes are not turned
    // into layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanlivePresentationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout params
    // from parent, and attaching is then done by hand. attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.conanlive_presentation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanlivePresentationContainerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The root is the container itself; if the layout's root is not a ConstraintLayout, this
      // cast throws ClassCastException before any id is checked.
      ConstraintLayout livePresentationContainer = (ConstraintLayout) rootView;

      // Checks run in this order, so the error names the earliest absent id. With the content
      // container found but live_presentation_content_image absent, the block exits at the second
      // check with id still holding that image's id.
      id = R.id.live_presentation_content_container;
      LinearLayout livePresentationContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (livePresentationContentContainer == null) {
        break missingId;
      }

      id = R.id.live_presentation_content_image;
      ImageView livePresentationContentImage = ViewBindings.findChildViewById(rootView, id);
      if (livePresentationContentImage == null) {
        break missingId;
      }

      id = R.id.live_presentation_content_text_viewpager;
      UnscrollableViewPager livePresentationContentTextViewpager = ViewBindings.findChildViewById(rootView, id);
      if (livePresentationContentTextViewpager == null) {
        break missingId;
      }

      id = R.id.live_presentation_current_speaker_name;
      AppCompatTextView livePresentationCurrentSpeakerName = ViewBindings.findChildViewById(rootView, id);
      if (livePresentationCurrentSpeakerName == null) {
        break missingId;
      }

      id = R.id.live_presentation_platform;
      ImageView livePresentationPlatform = ViewBindings.findChildViewById(rootView, id);
      if (livePresentationPlatform == null) {
        break missingId;
      }

      id = R.id.live_presentation_video_and_round_bg_;
      ConstraintLayout livePresentationVideoAndRoundBg = ViewBindings.findChildViewById(rootView, id);
      if (livePresentationVideoAndRoundBg == null) {
        break missingId;
      }

      id = R.id.live_presentation_video_container_student_video_container;
      // findChildViewById is generic, so if the view under this id is some other class, the
      // assignment throws ClassCastException instead of the missing-view error.
      StudentInnerVideoViewContainer livePresentationVideoContainerStudentVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (livePresentationVideoContainerStudentVideoContainer == null) {
        break missingId;
      }

      id = R.id.live_presentation_video_container_teacher_video_container;
      TeacherInnerVideoViewContainer livePresentationVideoContainerTeacherVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (livePresentationVideoContainerTeacherVideoContainer == null) {
        break missingId;
      }

      id = R.id.live_presentation_video_round_container_image;
      ImageView livePresentationVideoRoundContainerImage = ViewBindings.findChildViewById(rootView, id);
      if (livePresentationVideoRoundContainerImage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root is passed twice, once as the
      // private root and once as livePresentationContainer.
      return new ConanlivePresentationContainerBinding((ConstraintLayout) rootView,
          livePresentationContainer, livePresentationContentContainer, livePresentationContentImage,
          livePresentationContentTextViewpager, livePresentationCurrentSpeakerName,
          livePresentationPlatform, livePresentationVideoAndRoundBg,
          livePresentationVideoContainerStudentVideoContainer,
          livePresentationVideoContainerTeacherVideoContainer,
          livePresentationVideoRoundContainerImage);
    }
    // Turns the numeric id left by the failed check into its full resource name for the message;
    // callers that want to recover from a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

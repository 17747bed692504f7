/*
 * Binds the views of the ai_teacher_fullscreen_module_view layout, a ConstraintLayout root that is
 * also exposed as teacherContainer. The inflate methods only build the view tree and hand it to
 * bind. bind checks five descendant ids in order and then reuses the root for the sixth field. It
 * throws on the first id that is absent, so a holder exists only when every view is present.
 */
package com.zebra.android.ai.oral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ai.oral.R;

public final class AiTeacherFullscreenModuleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupMic;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView micLevel;

  @NonNull
  public final FrameLayout riveContainer;

  @NonNull
  public final ImageView teacherBackgroundIv;

  @NonNull
  public final ConstraintLayout teacherContainer;

  /**
   * bind passes the same root object as both rootView and teacherContainer.
   */
  private AiTeacherFullscreenModuleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMic, @NonNull ImageView micIcon, @NonNull ImageView micLevel,
      @NonNull FrameLayout riveContainer, @NonNull ImageView teacherBackgroundIv,
      @NonNull ConstraintLayout teacherContainer) {
    this.rootView = rootView;
    this.groupMic = groupMic;
    this.micIcon = micIcon;
    this.micLevel = micLevel;
    this.riveContainer = riveContainer;
    this.teacherBackgroundIv = teacherBackgroundIv;
    this.teacherContainer = teacherContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiTeacherFullscreenModuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so it carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTeacherFullscreenModuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the caller below, so bind always receives the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.ai_teacher_fullscreen_module_view, parent, false);
    // This branch needs a non-null parent even though the parameter is marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTeacherFullscreenModuleViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the error reports the earliest missing view. If
    // micLevel is absent, groupMic and micIcon have already been found, and the message names
    // micLevel.
    missingId: {
      id = R.id.groupMic;
      Group groupMic = ViewBindings.findChildViewById(rootView, id);
      if (groupMic == null) {
        break missingId;
      }

      id = R.id.micIcon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.micLevel;
      ImageView micLevel = ViewBindings.findChildViewById(rootView, id);
      if (micLevel == null) {
        break missingId;
      }

      id = R.id.riveContainer;
      FrameLayout riveContainer = ViewBindings.findChildViewById(rootView, id);
      if (riveContainer == null) {
        break missingId;
      }

      id = R.id.teacherBackgroundIv;
      ImageView teacherBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (teacherBackgroundIv == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only its descendants. This
      // cast runs only after all five lookups succeed, so a missing child is reported before a
      // wrong root type can throw ClassCastException.
      ConstraintLayout teacherContainer = (ConstraintLayout) rootView;

      return new AiTeacherFullscreenModuleViewBinding((ConstraintLayout) rootView, groupMic, micIcon,
          micLevel, riveContainer, teacherBackgroundIv, teacherContainer);
    }
    // Builds a readable resource name for the failed id, to include in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

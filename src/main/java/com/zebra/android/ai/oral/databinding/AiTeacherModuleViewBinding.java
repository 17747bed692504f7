/*
 * Holds typed references to the views of the ai_teacher_module_view layout, whose root is a
 * ConstraintLayout. The inflate methods create the tree and pass it to bind, which is the only
 * path to an instance. bind looks up ten descendants in a fixed order and stops at the first one
 * missing, reporting it by resource name. Unlike the fullscreen variant, no field refers to the
 * root, which is reached only through getRoot.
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

public final class AiTeacherModuleViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; none of the public fields points to this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboveTeacherContainer;

  @NonNull
  public final Group groupMic;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView micLevel;

  @NonNull
  public final FrameLayout stickerContainer;

  @NonNull
  public final ImageView stickerIv;

  @NonNull
  public final ImageView teacherBackgroundIv;

  @NonNull
  public final FrameLayout teacherRiveContainer;

  @NonNull
  public final ConstraintLayout webTeacherContainer;

  @NonNull
  public final FrameLayout webTeacherRiveContainer;

  /**
   * Private and called only from bind once all ten lookups have succeeded, so every final field
   * holds a view.
   */
  private AiTeacherModuleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboveTeacherContainer, @NonNull Group groupMic,
      @NonNull ImageView micIcon, @NonNull ImageView micLevel,
      @NonNull FrameLayout stickerContainer, @NonNull ImageView stickerIv,
      @NonNull ImageView teacherBackgroundIv, @NonNull FrameLayout teacherRiveContainer,
      @NonNull ConstraintLayout webTeacherContainer,
      @NonNull FrameLayout webTeacherRiveContainer) {
    this.rootView = rootView;
    this.aboveTeacherContainer = aboveTeacherContainer;
    this.groupMic = groupMic;
    this.micIcon = micIcon;
    this.micLevel = micLevel;
    this.stickerContainer = stickerContainer;
    this.stickerIv = stickerIv;
    this.teacherBackgroundIv = teacherBackgroundIv;
    this.teacherRiveContainer = teacherRiveContainer;
    this.webTeacherContainer = webTeacherContainer;
    this.webTeacherRiveContainer = webTeacherRiveContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiTeacherModuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTeacherModuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the parent only supplies layout params. With true,
    // LayoutInflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.ai_teacher_module_view, parent, false);
    // If attachToParent is true, parent cannot be null here, despite the nullable annotation, or
    // addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTeacherModuleViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it naming the first view not found. For
    // example, if only webTeacherRiveContainer is missing, the nine earlier lookups all run first,
    // and the message names webTeacherRiveContainer.
    missingId: {
      id = R.id.aboveTeacherContainer;
      ConstraintLayout aboveTeacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboveTeacherContainer == null) {
        break missingId;
      }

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

      id = R.id.stickerContainer;
      FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.stickerIv;
      ImageView stickerIv = ViewBindings.findChildViewById(rootView, id);
      if (stickerIv == null) {
        break missingId;
      }

      id = R.id.teacherBackgroundIv;
      ImageView teacherBackgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (teacherBackgroundIv == null) {
        break missingId;
      }

      id = R.id.teacherRiveContainer;
      FrameLayout teacherRiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (teacherRiveContainer == null) {
        break missingId;
      }

      id = R.id.webTeacherContainer;
      ConstraintLayout webTeacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (webTeacherContainer == null) {
        break missingId;
      }

      id = R.id.webTeacherRiveContainer;
      FrameLayout webTeacherRiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (webTeacherRiveContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the only type check on the root and throws ClassCastException
      // if bind was given a view of another type.
      return new AiTeacherModuleViewBinding((ConstraintLayout) rootView, aboveTeacherContainer,
          groupMic, micIcon, micLevel, stickerContainer, stickerIv, teacherBackgroundIv,
          teacherRiveContainer, webTeacherContainer, webTeacherRiveContainer);
    }
    // Maps the failing id to its resource name, so the NullPointerException identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

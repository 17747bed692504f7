/*
 * Binds the conanlive_pronunciation_app layout: a ConstraintLayout root, also exposed as
 * livePronunciationContainer, with a ViewFlipper and two RelativeLayouts beneath it. inflate
 * creates the tree and bind resolves the three child ids in order. It returns a holder only when
 * all are found and otherwise throws a NullPointerException with the first absent id's resource
 * name. Fields are final, so a holder stays tied to the tree it was bound to.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.R;

public final class ConanlivePronunciationAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout livePronunciationContainer;

  @NonNull
  public final ViewFlipper livePronunciationImage;

  @NonNull
  public final RelativeLayout liveVideoNormalRefPro;

  @NonNull
  public final RelativeLayout liveVideoNormalRefStudentPro;

  private ConanlivePronunciationAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout livePronunciationContainer,
      @NonNull ViewFlipper livePronunciationImage,
      @NonNull RelativeLayout liveVideoNormalRefPro,
      @NonNull RelativeLayout liveVideoNormalRefStudentPro) {
    this.rootView = rootView;
    this.livePronunciationContainer = livePronunciationContainer;
    this.livePronunciationImage = livePronunciationImage;
    this.liveVideoNormalRefPro = liveVideoNormalRefPro;
    this.liveVideoNormalRefStudentPro = liveVideoNormalRefStudentPro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanlivePronunciationAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanlivePronunciationAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.conanlive_pronunciation_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanlivePronunciationAppBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout, the cast throws ClassCastException before any
      // lookup runs.
      ConstraintLayout livePronunciationContainer = (ConstraintLayout) rootView;

      id = R.id.live_pronunciation_image;
      ViewFlipper livePronunciationImage = ViewBindings.findChildViewById(rootView, id);
      if (livePronunciationImage == null) {
        break missingId;
      }

      // If live_pronunciation_image was found but this id is absent, the block exits here with id
      // holding live_video_normal_ref_pro, and the third id is never looked up.
      id = R.id.live_video_normal_ref_pro;
      RelativeLayout liveVideoNormalRefPro = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoNormalRefPro == null) {
        break missingId;
      }

      id = R.id.live_video_normal_ref_student_pro;
      RelativeLayout liveVideoNormalRefStudentPro = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoNormalRefStudentPro == null) {
        break missingId;
      }

      return new ConanlivePronunciationAppBinding((ConstraintLayout) rootView,
          livePronunciationContainer, livePronunciationImage, liveVideoNormalRefPro,
          liveVideoNormalRefStudentPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

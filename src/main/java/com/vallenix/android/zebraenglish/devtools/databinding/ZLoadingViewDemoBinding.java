/*
 * Gives typed access to the views of the z_loading_view_demo layout, which is a ConstraintLayout
 * root and seven TextViews. inflate hands the new view to bind, which checks every child in a
 * fixed order. It builds the binding only when all seven are present; otherwise it throws with the
 * resource name of the first missing one.
 */
package com.vallenix.android.zebraenglish.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.DebugIds;
import unnamed.DebugLayoutIds;

public final class ZLoadingViewDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView globalWhiteLoading;

  @NonNull
  public final TextView globalWhiteTextLoading;

  @NonNull
  public final TextView loadingDialog;

  @NonNull
  public final TextView oldLoading;

  @NonNull
  public final TextView titleHolder;

  @NonNull
  public final TextView videoHolder;

  @NonNull
  public final TextView videoLoading;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed
   * here is non-null.
   */
  private ZLoadingViewDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView globalWhiteLoading, @NonNull TextView globalWhiteTextLoading,
      @NonNull TextView loadingDialog, @NonNull TextView oldLoading,
      @NonNull TextView titleHolder, @NonNull TextView videoHolder,
      @NonNull TextView videoLoading) {
    this.rootView = rootView;
    this.globalWhiteLoading = globalWhiteLoading;
    this.globalWhiteTextLoading = globalWhiteTextLoading;
    this.loadingDialog = loadingDialog;
    this.oldLoading = oldLoading;
    this.titleHolder = titleHolder;
    this.videoHolder = videoHolder;
    this.videoLoading = videoLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLoadingViewDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is attached to nothing and its layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLoadingViewDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards when asked; a null parent with attachToParent
    // true makes addView throw.
    View root = inflater.inflate(DebugLayoutIds.z_loading_view_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLoadingViewDemoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so only one id is ever reported: if
    // old_loading and video_loading are both absent, the message names old_loading.
    missingId: {
      id = DebugIds.global_white_loading;
      TextView globalWhiteLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalWhiteLoading == null) {
        break missingId;
      }

      id = DebugIds.global_white_text_loading;
      TextView globalWhiteTextLoading = ViewBindings.findChildViewById(rootView, id);
      if (globalWhiteTextLoading == null) {
        break missingId;
      }

      id = DebugIds.loading_dialog;
      TextView loadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (loadingDialog == null) {
        break missingId;
      }

      id = DebugIds.old_loading;
      TextView oldLoading = ViewBindings.findChildViewById(rootView, id);
      if (oldLoading == null) {
        break missingId;
      }

      id = DebugIds.title_holder;
      TextView titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      id = DebugIds.video_holder;
      TextView videoHolder = ViewBindings.findChildViewById(rootView, id);
      if (videoHolder == null) {
        break missingId;
      }

      id = DebugIds.video_loading;
      TextView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ZLoadingViewDemoBinding((ConstraintLayout) rootView, globalWhiteLoading,
          globalWhiteTextLoading, loadingDialog, oldLoading, titleHolder, videoHolder,
          videoLoading);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

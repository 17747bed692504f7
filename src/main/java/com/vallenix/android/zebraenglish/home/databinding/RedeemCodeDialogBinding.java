/*
 * Connects the views of redeem_code_dialog to typed fields. Both inflate methods lead to bind. The
 * bind method looks up the close button and then the image, in that order, and stops at the first
 * one that is missing.
 */
package com.vallenix.android.zebraenglish.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.Layouts;
import unnamed.ViewIds;

/** Binds redeem_code_dialog: the redeem pop-up's picture and its close button. */
public final class RedeemCodeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView imageIv;

  private RedeemCodeDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeIv,
      @NonNull ImageView imageIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.imageIv = imageIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the dialog's view without a parent and without attaching it, as a dialog's content
    // view needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that bind receives the layout's own
    // root, and it is added by hand when asked. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(Layouts.redeem_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemCodeDialogBinding bind(@NonNull View rootView) {
    // The id variable always holds the id being looked up. When a lookup fails, the error
    // therefore names that id: if closeIv is found but imageIv is missing, the message names
    // imageIv.
    int id = ViewIds.closeIv;
    ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
    if (closeIv != null) {
      id = ViewIds.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv != null) {
        // The cast expects the layout's root to be a FrameLayout.
        return new RedeemCodeDialogBinding((FrameLayout) rootView, closeIv, imageIv);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

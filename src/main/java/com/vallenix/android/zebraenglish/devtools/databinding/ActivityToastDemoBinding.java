/*
 * Binds the toast demo layout, a LinearLayout root holding ten TextViews, to typed public fields
 * so callers reach each view without findViewById. The two inflate overloads create the layout,
 * optionally attach it to a parent, and then hand the root to bind. bind looks the ten views up
 * one by one in a fixed order and builds the binding only when every one is present. The first
 * absent view ends the search and raises an exception naming its resource.
 */
package com.vallenix.android.zebraenglish.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.DebugIds;
import unnamed.DebugLayoutIds;

public final class ActivityToastDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customTextToast;

  @NonNull
  public final TextView customToast;

  @NonNull
  public final TextView faceToast;

  @NonNull
  public final TextView failedZToast;

  @NonNull
  public final TextView successZToast;

  @NonNull
  public final TextView systemToast;

  @NonNull
  public final TextView textToast;

  @NonNull
  public final TextView textZToast;

  @NonNull
  public final TextView tipZToast;

  @NonNull
  public final TextView warningZToast;

  /**
   * Private, so instances come only from bind, which has checked every view for null before
   * calling it.
   */
  private ActivityToastDemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customTextToast, @NonNull TextView customToast, @NonNull TextView faceToast,
      @NonNull TextView failedZToast, @NonNull TextView successZToast,
      @NonNull TextView systemToast, @NonNull TextView textToast, @NonNull TextView textZToast,
      @NonNull TextView tipZToast, @NonNull TextView warningZToast) {
    this.rootView = rootView;
    this.customTextToast = customTextToast;
    this.customToast = customToast;
    this.faceToast = faceToast;
    this.failedZToast = failedZToast;
    this.successZToast = successZToast;
    this.systemToast = systemToast;
    this.textToast = textToast;
    this.textZToast = textZToast;
    this.tipZToast = tipZToast;
    this.warningZToast = warningZToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToastDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToastDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root. When attachToParent is
    // true, the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(DebugLayoutIds.activity_toast_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToastDemoBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. The labeled block is left by break as soon as one lookup
    // returns null, which skips the remaining lookups.
    int id;
    missingId: {
      id = DebugIds.customTextToast;
      TextView customTextToast = ViewBindings.findChildViewById(rootView, id);
      if (customTextToast == null) {
        break missingId;
      }

      id = DebugIds.customToast;
      TextView customToast = ViewBindings.findChildViewById(rootView, id);
      if (customToast == null) {
        break missingId;
      }

      id = DebugIds.faceToast;
      TextView faceToast = ViewBindings.findChildViewById(rootView, id);
      if (faceToast == null) {
        break missingId;
      }

      id = DebugIds.failedZToast;
      TextView failedZToast = ViewBindings.findChildViewById(rootView, id);
      if (failedZToast == null) {
        break missingId;
      }

      id = DebugIds.successZToast;
      TextView successZToast = ViewBindings.findChildViewById(rootView, id);
      if (successZToast == null) {
        break missingId;
      }

      id = DebugIds.systemToast;
      TextView systemToast = ViewBindings.findChildViewById(rootView, id);
      if (systemToast == null) {
        break missingId;
      }

      id = DebugIds.textToast;
      TextView textToast = ViewBindings.findChildViewById(rootView, id);
      if (textToast == null) {
        break missingId;
      }

      id = DebugIds.textZToast;
      TextView textZToast = ViewBindings.findChildViewById(rootView, id);
      if (textZToast == null) {
        break missingId;
      }

      id = DebugIds.tipZToast;
      TextView tipZToast = ViewBindings.findChildViewById(rootView, id);
      if (tipZToast == null) {
        break missingId;
      }

      id = DebugIds.warningZToast;
      TextView warningZToast = ViewBindings.findChildViewById(rootView, id);
      if (warningZToast == null) {
        break missingId;
      }

      // Casts the root, so the layout root must be a LinearLayout or a ClassCastException is
      // thrown.
      return new ActivityToastDemoBinding((LinearLayout) rootView, customTextToast, customToast,
          faceToast, failedZToast, successZToast, systemToast, textToast, textZToast, tipZToast,
          warningZToast);
    }
    // For example, with faceToast and tipZToast both missing, customTextToast and customToast are
    // found and the faceToast lookup fails third. The message names the faceToast resource, and
    // tipZToast is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the debug launcher layout, a ConstraintLayout root with four TextViews, to typed fields.
 * The inflate overloads create the layout and hand the new root to bind. bind finds each TextView
 * by id in a fixed order and builds the binding only when all four exist; otherwise it throws,
 * naming the first missing id.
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

public final class ActivityDebugLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindPhoneTv;

  @NonNull
  public final TextView isConnectedTv;

  @NonNull
  public final TextView loginUserTv;

  @NonNull
  public final TextView tokenTv;

  private ActivityDebugLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bindPhoneTv, @NonNull TextView isConnectedTv, @NonNull TextView loginUserTv,
      @NonNull TextView tokenTv) {
    this.rootView = rootView;
    this.bindPhoneTv = bindPhoneTv;
    this.isConnectedTv = isConnectedTv;
    this.loginUserTv = loginUserTv;
    this.tokenTv = tokenTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. Attaching is left to the next
    // step, so the inflater returns the layout root itself rather than the parent.
    View root = inflater.inflate(DebugLayoutIds.activity_debug_launcher, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugLauncherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = DebugIds.bindPhoneTv;
      TextView bindPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneTv == null) {
        break missingId;
      }

      id = DebugIds.isConnectedTv;
      TextView isConnectedTv = ViewBindings.findChildViewById(rootView, id);
      if (isConnectedTv == null) {
        break missingId;
      }

      id = DebugIds.loginUserTv;
      TextView loginUserTv = ViewBindings.findChildViewById(rootView, id);
      if (loginUserTv == null) {
        break missingId;
      }

      id = DebugIds.tokenTv;
      TextView tokenTv = ViewBindings.findChildViewById(rootView, id);
      if (tokenTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with a
      // ClassCastException.
      return new ActivityDebugLauncherBinding((ConstraintLayout) rootView, bindPhoneTv,
          isConnectedTv, loginUserTv, tokenTv);
    }
    // For example, if loginUserTv and tokenTv are both absent, the message names the loginUserTv
    // resource, since that one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

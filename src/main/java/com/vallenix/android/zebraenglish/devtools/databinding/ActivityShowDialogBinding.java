/*
 * Binds the show-dialog demo layout, a LinearLayout root with four TextViews, to typed fields.
 * inflate produces the root and hands it to bind. bind looks the views up in alphabetical field
 * order and constructs the binding only once all four are found.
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

public final class ActivityShowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showDialogAwaitMany;

  @NonNull
  public final TextView showDialogAwaitOnce;

  @NonNull
  public final TextView showDialogMany;

  @NonNull
  public final TextView showDialogOnce;

  private ActivityShowDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView showDialogAwaitMany, @NonNull TextView showDialogAwaitOnce,
      @NonNull TextView showDialogMany, @NonNull TextView showDialogOnce) {
    this.rootView = rootView;
    this.showDialogAwaitMany = showDialogAwaitMany;
    this.showDialogAwaitOnce = showDialogAwaitOnce;
    this.showDialogMany = showDialogMany;
    this.showDialogOnce = showDialogOnce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root. Attachment is done by
    // hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(DebugLayoutIds.activity_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup fails and breaks out of the labeled
    // block, it still holds the id of the view that was not found.
    int id;
    missingId: {
      id = DebugIds.showDialogAwaitMany;
      TextView showDialogAwaitMany = ViewBindings.findChildViewById(rootView, id);
      if (showDialogAwaitMany == null) {
        break missingId;
      }

      id = DebugIds.showDialogAwaitOnce;
      TextView showDialogAwaitOnce = ViewBindings.findChildViewById(rootView, id);
      if (showDialogAwaitOnce == null) {
        break missingId;
      }

      id = DebugIds.showDialogMany;
      TextView showDialogMany = ViewBindings.findChildViewById(rootView, id);
      if (showDialogMany == null) {
        break missingId;
      }

      id = DebugIds.showDialogOnce;
      TextView showDialogOnce = ViewBindings.findChildViewById(rootView, id);
      if (showDialogOnce == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new ActivityShowDialogBinding((LinearLayout) rootView, showDialogAwaitMany,
          showDialogAwaitOnce, showDialogMany, showDialogOnce);
    }
    // For example, if showDialogMany is absent, the two await views are found and discarded,
    // showDialogOnce is never looked up, and the message names the showDialogMany resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the empty-view demo layout: a FrameLayout root holding one ZebraLoadingView, exposed as
 * emptyView. Both inflate overloads end in bind, which locates the loading view by id and throws,
 * naming the id, when it is absent.
 */
package com.vallenix.android.zebraenglish.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ui.loading.ZebraLoadingView;

import unnamed.DebugIds;
import unnamed.DebugLayoutIds;

public final class ActivityEmptyviewDemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZebraLoadingView emptyView;

  private ActivityEmptyviewDemoBinding(@NonNull FrameLayout rootView,
      @NonNull ZebraLoadingView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyviewDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyviewDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent, so the binding
    // wraps the right view. Adding to the parent happens below and needs parent to be non-null.
    View root = inflater.inflate(DebugLayoutIds.activity_emptyview_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyviewDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = DebugIds.emptyView;
      ZebraLoadingView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new ActivityEmptyviewDemoBinding((FrameLayout) rootView, emptyView);
    }
    // Reached only when the lookup fails; id still holds the emptyView id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

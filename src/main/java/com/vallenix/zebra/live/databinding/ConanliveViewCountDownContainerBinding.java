/*
 * Wraps the conanlive_view_count_down_container layout, a FrameLayout root holding one
 * LectureCountDownView. inflate creates the tree and bind finds live_count_down below the root.
 * bind returns the holder, or throws a NullPointerException with that id's resource name when the
 * view is absent.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.R;
import com.vallenix.zebra.live.ui.widget.LectureCountDownView;

public final class ConanliveViewCountDownContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LectureCountDownView liveCountDown;

  private ConanliveViewCountDownContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LectureCountDownView liveCountDown) {
    this.rootView = rootView;
    this.liveCountDown = liveCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewCountDownContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes are not turned into layout params until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewCountDownContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conanlive_view_count_down_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewCountDownContainerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.live_count_down;
      LectureCountDownView liveCountDown = ViewBindings.findChildViewById(rootView, id);
      if (liveCountDown == null) {
        break missingId;
      }

      // Needs the layout's root to be a FrameLayout; otherwise the cast throws ClassCastException.
      return new ConanliveViewCountDownContainerBinding((FrameLayout) rootView, liveCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

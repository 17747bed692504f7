/*
 * Binds the conanlive_view_lecture_count_down layout: a LinearLayout root and two TextViews.
 * inflate creates the tree and bind resolves live_count_down_content before
 * live_count_down_prefix. A holder exists only when both are present, and a missing one is
 * reported by resource name in a NullPointerException.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.R;

public final class ConanliveViewLectureCountDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveCountDownContent;

  @NonNull
  public final TextView liveCountDownPrefix;

  private ConanliveViewLectureCountDownBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveCountDownContent, @NonNull TextView liveCountDownPrefix) {
    this.rootView = rootView;
    this.liveCountDownContent = liveCountDownContent;
    this.liveCountDownPrefix = liveCountDownPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewLectureCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewLectureCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from it; attachToParent true
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.conanlive_view_lecture_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewLectureCountDownBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.live_count_down_content;
      TextView liveCountDownContent = ViewBindings.findChildViewById(rootView, id);
      if (liveCountDownContent == null) {
        break missingId;
      }

      // Reached only if live_count_down_content was found; if both are absent, the error names the
      // content id, not this one.
      id = R.id.live_count_down_prefix;
      TextView liveCountDownPrefix = ViewBindings.findChildViewById(rootView, id);
      if (liveCountDownPrefix == null) {
        break missingId;
      }

      return new ConanliveViewLectureCountDownBinding((LinearLayout) rootView, liveCountDownContent,
          liveCountDownPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

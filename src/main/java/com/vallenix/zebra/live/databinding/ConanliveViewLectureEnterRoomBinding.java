/*
 * Holds the views of the conanlive_view_lecture_enter_room layout: a RelativeLayout root with two
 * plain Views, two ImageViews, a ProgressBar and two TextViews. inflate builds the tree, adds it
 * to a parent when asked, and passes the root to bind. bind resolves seven ids in a fixed order
 * and constructs the holder only when every lookup succeeds; the first missing id is reported by
 * resource name in a NullPointerException. Fields are final, so a holder always refers to one
 * inflated tree.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.R;

public final class ConanliveViewLectureEnterRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View leftMargin;

  @NonNull
  public final ImageView liveAnimationMonkey;

  @NonNull
  public final ImageView liveBackEnterRoom;

  @NonNull
  public final ProgressBar liveProgressBarDownload;

  @NonNull
  public final TextView liveProgressBarSpeed;

  @NonNull
  public final TextView liveProgressBarText;

  @NonNull
  public final View rightMargin;

  /**
   * Parameters follow bind's lookup order; the two View parameters and the two TextView parameters
   * could be swapped without a compile error, so bind's argument list must keep this order.
   */
  private ConanliveViewLectureEnterRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull View leftMargin, @NonNull ImageView liveAnimationMonkey,
      @NonNull ImageView liveBackEnterRoom, @NonNull ProgressBar liveProgressBarDownload,
      @NonNull TextView liveProgressBarSpeed, @NonNull TextView liveProgressBarText,
      @NonNull View rightMargin) {
    this.rootView = rootView;
    this.leftMargin = leftMargin;
    this.liveAnimationMonkey = liveAnimationMonkey;
    this.liveBackEnterRoom = liveBackEnterRoom;
    this.liveProgressBarDownload = liveProgressBarDownload;
    this.liveProgressBarSpeed = liveProgressBarSpeed;
    this.liveProgressBarText = liveProgressBarText;
    this.rightMargin = rightMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewLectureEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewLectureEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.conanlive_view_lecture_enter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewLectureEnterRoomBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // If only live_progress_bar_speed and rightMargin were absent, the first four checks pass
      // and the fifth breaks out with id holding live_progress_bar_speed. rightMargin is then
      // never looked up.
      id = R.id.leftMargin;
      View leftMargin = ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      id = R.id.live_animation_monkey;
      ImageView liveAnimationMonkey = ViewBindings.findChildViewById(rootView, id);
      if (liveAnimationMonkey == null) {
        break missingId;
      }

      id = R.id.live_back_enter_room;
      ImageView liveBackEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (liveBackEnterRoom == null) {
        break missingId;
      }

      id = R.id.live_progress_bar_download;
      ProgressBar liveProgressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBarDownload == null) {
        break missingId;
      }

      id = R.id.live_progress_bar_speed;
      TextView liveProgressBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBarSpeed == null) {
        break missingId;
      }

      id = R.id.live_progress_bar_text;
      TextView liveProgressBarText = ViewBindings.findChildViewById(rootView, id);
      if (liveProgressBarText == null) {
        break missingId;
      }

      id = R.id.rightMargin;
      View rightMargin = ViewBindings.findChildViewById(rootView, id);
      if (rightMargin == null) {
        break missingId;
      }

      // Needs the layout's root to be a RelativeLayout, or this cast throws ClassCastException
      // even after all seven lookups have succeeded.
      return new ConanliveViewLectureEnterRoomBinding((RelativeLayout) rootView, leftMargin,
          liveAnimationMonkey, liveBackEnterRoom, liveProgressBarDownload, liveProgressBarSpeed,
          liveProgressBarText, rightMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

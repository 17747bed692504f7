/*
 * Binds the oral enter-room view. bind looks up four children of the given root by id and wraps
 * them, together with the root cast to FrameLayout. Inside the labeled block missingId, the id
 * being searched for is stored in id before each lookup. The first lookup that returns null breaks
 * out of the block, and the code after it turns that id into a resource name for the exception
 * message. getRoot returns the root that was passed to bind.
 */
package com.vallenix.zebra.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.R;

/**
 * Views of conanlive_view_oral_enter_room.
 */
public final class ConanliveViewOralEnterRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView liveBackEnterRoom;

  @NonNull
  public final ProgressBar liveProgressBarDownload;

  @NonNull
  public final TextView liveProgressBarSpeed;

  @NonNull
  public final TextView liveProgressBarText;

  private ConanliveViewOralEnterRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView liveBackEnterRoom, @NonNull ProgressBar liveProgressBarDownload,
      @NonNull TextView liveProgressBarSpeed, @NonNull TextView liveProgressBarText) {
    this.rootView = rootView;
    this.liveBackEnterRoom = liveBackEnterRoom;
    this.liveProgressBarDownload = liveProgressBarDownload;
    this.liveProgressBarSpeed = liveProgressBarSpeed;
    this.liveProgressBarText = liveProgressBarText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewOralEnterRoomBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, id holds the id of the view that was not
    // found.
    int id;
    // Labeled block used as a single failure exit: any break skips the return and falls through to
    // the exception below.
    missingId: {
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
      // The cast assumes the root is a FrameLayout. Any other root type throws ClassCastException
      // here, even after all four children were found.
      return new ConanliveViewOralEnterRoomBinding((FrameLayout) rootView, liveBackEnterRoom,
          liveProgressBarDownload, liveProgressBarSpeed, liveProgressBarText);
    }
    // Reached only through a break. For example, if live_progress_bar_speed is absent, id still
    // holds R.id.live_progress_bar_speed and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

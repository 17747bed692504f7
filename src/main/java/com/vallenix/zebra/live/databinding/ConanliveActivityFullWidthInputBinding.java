/*
 * View binding for a layout rooted in a RelativeLayout: inflate builds the view tree and bind
 * looks up the required children, returning a holder with direct references to them. The chat
 * container field is the root itself rather than a child. bind throws with the missing view's
 * resource name if a required child is absent.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.R;

public final class ConanliveActivityFullWidthInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View liveBlank;

  @NonNull
  public final RelativeLayout liveChatContainer;

  @NonNull
  public final LinearLayout liveInputBlock;

  private ConanliveActivityFullWidthInputBinding(@NonNull RelativeLayout rootView,
      @NonNull View liveBlank, @NonNull RelativeLayout liveChatContainer,
      @NonNull LinearLayout liveInputBlock) {
    this.rootView = rootView;
    this.liveBlank = liveBlank;
    this.liveChatContainer = liveChatContainer;
    this.liveInputBlock = liveInputBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveActivityFullWidthInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveActivityFullWidthInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets the parent supply layout params; attaching happens
    // separately, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.conanlive_activity_full_width_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveActivityFullWidthInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after an early exit from the block it names the view that
    // was missing and the message below can report it.
    missingId: {
      id = R.id.live_blank;
      View liveBlank = ViewBindings.findChildViewById(rootView, id);
      if (liveBlank == null) {
        break missingId;
      }

      // No lookup here: the root view is cast and used as the chat container, so it must be a
      // RelativeLayout.
      RelativeLayout liveChatContainer = (RelativeLayout) rootView;

      id = R.id.live_input_block;
      LinearLayout liveInputBlock = ViewBindings.findChildViewById(rootView, id);
      if (liveInputBlock == null) {
        break missingId;
      }

      return new ConanliveActivityFullWidthInputBinding((RelativeLayout) rootView, liveBlank,
          liveChatContainer, liveInputBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

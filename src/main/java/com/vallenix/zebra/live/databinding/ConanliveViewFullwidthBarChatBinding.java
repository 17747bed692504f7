/*
 * Gives direct access to the text input and send control of the conanlive_view_fullwidth_bar_chat
 * layout, whose root is a LinearLayout. inflate builds the tree and bind looks up live_input, then
 * live_send, creating the holder only if both exist. The first one found absent is named in a
 * NullPointerException.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.R;

public final class ConanliveViewFullwidthBarChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText liveInput;

  @NonNull
  public final TextView liveSend;

  private ConanliveViewFullwidthBarChatBinding(@NonNull LinearLayout rootView,
      @NonNull EditText liveInput, @NonNull TextView liveSend) {
    this.rootView = rootView;
    this.liveInput = liveInput;
    this.liveSend = liveSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveViewFullwidthBarChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveViewFullwidthBarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.conanlive_view_fullwidth_bar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveViewFullwidthBarChatBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.live_input;
      EditText liveInput = ViewBindings.findChildViewById(rootView, id);
      if (liveInput == null) {
        break missingId;
      }

      // Reached only after live_input was found; if both ids are absent, the message names
      // live_input, because that check runs first.
      id = R.id.live_send;
      TextView liveSend = ViewBindings.findChildViewById(rootView, id);
      if (liveSend == null) {
        break missingId;
      }

      return new ConanliveViewFullwidthBarChatBinding((LinearLayout) rootView, liveInput, liveSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding where the layout root is itself the TextView: getRoot and liveText give the same
 * view, and bind needs no child lookups, only a null check and a cast. Inflation never attaches
 * directly; the optional attach is a separate addView.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallenix.zebra.live.R;

public final class ConanliveAdapterLiveChatItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView liveText;

  private ConanliveAdapterLiveChatItemBinding(@NonNull TextView rootView,
      @NonNull TextView liveText) {
    this.rootView = rootView;
    this.liveText = liveText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveAdapterLiveChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveAdapterLiveChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the inflated root the parent's layout params
    // without adding it yet.
    View root = inflater.inflate(R.layout.conanlive_adapter_live_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveAdapterLiveChatItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView liveText = (TextView) rootView;

    return new ConanliveAdapterLiveChatItemBinding((TextView) rootView, liveText);
  }
}

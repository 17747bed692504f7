package com.zebra.android.ai.oral.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zebra.android.ai.oral.R;

/**
 * Binding for ai_oral_chat_box_view, the full-screen teacher's chat box (its root is all that its
 * caller reads).
 */
public final class AiOralChatBoxViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AiOralChatBoxViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiOralChatBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return new AiOralChatBoxViewBinding((FrameLayout) inflater.inflate(R.layout.ai_oral_chat_box_view, null, false));
  }
}

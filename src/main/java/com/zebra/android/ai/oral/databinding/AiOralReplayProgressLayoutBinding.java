/*
 * Binds ai_oral_replay_progress_layout by its root alone, with no child view fields, so callers
 * must find the play button, times, strip and speed views under getRoot themselves.
 */
package com.zebra.android.ai.oral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zebra.android.ai.oral.R;

/**
 * Binding for ai_oral_replay_progress_layout, the replay's play button, times, progress strip and speed.
 */
public final class AiOralReplayProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private AiOralReplayProgressLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiOralReplayProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that suit that
    // parent; the view is added by hand below only when asked and when a parent exists.
    View root = inflater.inflate(R.layout.ai_oral_replay_progress_layout, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new AiOralReplayProgressLayoutBinding(root);
  }
}

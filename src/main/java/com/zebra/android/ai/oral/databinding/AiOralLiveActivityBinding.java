package com.zebra.android.ai.oral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zebra.android.ai.oral.R;
import com.zebra.android.ai.oral.view.AiOralLoadingView;
import com.zebra.android.ai.oral.view.AiOralRetryView;

/**
 * Binding for ai_oral_live_activity, the live class room's screen.
 */
public final class AiOralLiveActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout completeContainer;

  @NonNull
  public final AiOralLoadingView loadingView;

  @NonNull
  public final AiOralRetryView retryView;

  @NonNull
  public final LinearLayout dynamicTopContainer;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView dynamicTitleTv;

  private AiOralLiveActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.completeContainer = rootView.findViewById(R.id.completeContainer);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.retryView = rootView.findViewById(R.id.retryView);
    this.dynamicTopContainer = rootView.findViewById(R.id.dynamicTopContainer);
    this.backIv = rootView.findViewById(R.id.backIv);
    this.dynamicTitleTv = rootView.findViewById(R.id.dynamicTitleTv);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiOralLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.ai_oral_live_activity, null, false);
    return new AiOralLiveActivityBinding((ConstraintLayout) root);
  }
}

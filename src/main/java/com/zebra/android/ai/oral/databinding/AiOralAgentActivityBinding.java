/*
 * Wraps the agent room's screen layout, a FrameLayout root holding the room's containers, overlays
 * and top bar, in one object whose public fields hold its views. inflate builds the view tree with
 * no parent and hands the root to the private constructor. The constructor looks up each view once
 * by id and keeps the reference, so callers reach views through the fields instead of repeated
 * lookups. getRoot returns that same root, which the caller must add to a window or parent itself.
 */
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
import com.zebra.android.ai.oral.view.AiOralErrorView;
import com.zebra.android.ai.oral.view.AiOralLoadingView;
import com.zebra.android.ai.oral.view.AiOralRetryView;

/**
 * Binding for ai_oral_agent_activity, the agent room's screen.
 */
public final class AiOralAgentActivityBinding implements ViewBinding {
  /**
   * The inflated layout's root. Every field below was looked up inside it, and getRoot hands it
   * out unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout roomLayout;

  @NonNull
  public final ImageView roomBackgroundIv;

  @NonNull
  public final ConstraintLayout baseContainer;

  @NonNull
  public final FrameLayout studentCardContainer;

  @NonNull
  public final ConstraintLayout studentVideoView;

  /**
   * Not a view but a nested binding for the included full-screen web layout, so that layout's own
   * children are reached through this object rather than through this class's fields.
   */
  @NonNull
  public final FullscreenWebContainerLayoutBinding fullscreenWebContainer;

  @NonNull
  public final FrameLayout webappContainer;

  @NonNull
  public final FrameLayout teacherContainer;

  @NonNull
  public final FrameLayout videoTransitionContainer;

  @NonNull
  public final FrameLayout studentContainer;

  @NonNull
  public final FrameLayout stickerContainer;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout fullscreenEggContainer;

  @NonNull
  public final FrameLayout keynoteEggContainer;

  @NonNull
  public final AiOralErrorView errorView;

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

  /**
   * Each lookup is a plain findViewById on the root, which searches the root and all its
   * descendants and returns the first match. The results are stored just as those calls return
   * them.
   */
  private AiOralAgentActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.roomLayout = rootView.findViewById(R.id.roomLayout);
    this.roomBackgroundIv = rootView.findViewById(R.id.roomBackgroundIv);
    this.baseContainer = rootView.findViewById(R.id.baseContainer);
    this.studentCardContainer = rootView.findViewById(R.id.studentCardContainer);
    this.studentVideoView = rootView.findViewById(R.id.studentVideoView);
    // The view carrying the fullscreenWebContainer id is passed to
    // FullscreenWebContainerLayoutBinding.bind, and the binding it returns is kept as the nested
    // binding.
    this.fullscreenWebContainer = FullscreenWebContainerLayoutBinding.bind(rootView.findViewById(R.id.fullscreenWebContainer));
    this.webappContainer = rootView.findViewById(R.id.webappContainer);
    this.teacherContainer = rootView.findViewById(R.id.teacherContainer);
    this.videoTransitionContainer = rootView.findViewById(R.id.videoTransitionContainer);
    this.studentContainer = rootView.findViewById(R.id.studentContainer);
    this.stickerContainer = rootView.findViewById(R.id.stickerContainer);
    this.videoContainer = rootView.findViewById(R.id.videoContainer);
    this.fullscreenEggContainer = rootView.findViewById(R.id.fullscreenEggContainer);
    this.keynoteEggContainer = rootView.findViewById(R.id.keynoteEggContainer);
    this.errorView = rootView.findViewById(R.id.errorView);
    this.completeContainer = rootView.findViewById(R.id.completeContainer);
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.retryView = rootView.findViewById(R.id.retryView);
    this.dynamicTopContainer = rootView.findViewById(R.id.dynamicTopContainer);
    this.backIv = rootView.findViewById(R.id.backIv);
    this.dynamicTitleTv = rootView.findViewById(R.id.dynamicTitleTv);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiOralAgentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the root comes back detached and its
    // layout_ attributes are not yet turned into layout parameters, since no parent exists to
    // generate them. The cast requires the layout's root element to be a FrameLayout; anything
    // else throws ClassCastException.
    View root = inflater.inflate(R.layout.ai_oral_agent_activity, null, false);
    return new AiOralAgentActivityBinding((FrameLayout) root);
  }
}

/*
 * Holds the views of the class replay screen, whose root is a FrameLayout. inflate builds the
 * layout without a parent, and the constructor fills every field by a single findViewById on the
 * root. The fullscreen web container is a nested layout, so its view is handed to its own binding.
 * Nothing is checked here for presence: each field holds whatever findViewById returned when the
 * binding was made.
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
import com.zebra.android.ai.oral.replay.view.AiOralReplayProgressView;
import com.zebra.android.ai.oral.view.AIOralSeekView;
import com.zebra.android.ai.oral.view.AiOralLoadingView;
import com.zebra.android.ai.oral.view.AiOralRetryView;

/**
 * Binding for ai_oral_replay_layout, the class replay's screen.
 */
public final class AiOralReplayLayoutBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout, so getRoot needs no cast at the call site.
   */
  @NonNull
  private final FrameLayout rootView;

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

  @NonNull
  public final AiOralReplayProgressView replayProgressView;

  @NonNull
  public final AIOralSeekView seekView;

  @NonNull
  public final FrameLayout videoTransitionVideoContainer;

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

  @NonNull
  public final FullscreenWebContainerLayoutBinding fullscreenWebContainer;

  @NonNull
  public final FrameLayout webappContainer;

  @NonNull
  public final FrameLayout teacherContainer;

  @NonNull
  public final FrameLayout studentContainer;

  @NonNull
  public final FrameLayout stickerContainer;

  @NonNull
  public final FrameLayout videoTransitionContainer;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout fullscreenEggContainer;

  @NonNull
  public final FrameLayout keynoteEggContainer;

  /**
   * Every lookup runs once, here, so the fields do not follow views that are added or replaced
   * later. findViewById searches the root and all of its descendants and returns the first match.
   */
  private AiOralReplayLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.loadingView = rootView.findViewById(R.id.loadingView);
    this.retryView = rootView.findViewById(R.id.retryView);
    this.dynamicTopContainer = rootView.findViewById(R.id.dynamicTopContainer);
    this.backIv = rootView.findViewById(R.id.backIv);
    this.dynamicTitleTv = rootView.findViewById(R.id.dynamicTitleTv);
    this.replayProgressView = rootView.findViewById(R.id.replayProgressView);
    this.seekView = rootView.findViewById(R.id.seekView);
    this.videoTransitionVideoContainer = rootView.findViewById(R.id.videoTransitionVideoContainer);
    this.roomLayout = rootView.findViewById(R.id.roomLayout);
    this.roomBackgroundIv = rootView.findViewById(R.id.roomBackgroundIv);
    this.baseContainer = rootView.findViewById(R.id.baseContainer);
    this.studentCardContainer = rootView.findViewById(R.id.studentCardContainer);
    this.studentVideoView = rootView.findViewById(R.id.studentVideoView);
    // The view carrying the fullscreenWebContainer id is passed to
    // FullscreenWebContainerLayoutBinding.bind, so the nested layout's views are reached through
    // that binding rather than through fields here.
    this.fullscreenWebContainer = FullscreenWebContainerLayoutBinding.bind(rootView.findViewById(R.id.fullscreenWebContainer));
    this.webappContainer = rootView.findViewById(R.id.webappContainer);
    this.teacherContainer = rootView.findViewById(R.id.teacherContainer);
    this.studentContainer = rootView.findViewById(R.id.studentContainer);
    this.stickerContainer = rootView.findViewById(R.id.stickerContainer);
    this.videoTransitionContainer = rootView.findViewById(R.id.videoTransitionContainer);
    this.videoContainer = rootView.findViewById(R.id.videoContainer);
    this.fullscreenEggContainer = rootView.findViewById(R.id.fullscreenEggContainer);
    this.keynoteEggContainer = rootView.findViewById(R.id.keynoteEggContainer);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Nothing is attached: the caller must add getRoot() to a window or parent itself.
   */
  @NonNull
  public static AiOralReplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the layout params declared on the root element, so
    // they come from whatever the root is later added to.
    View root = inflater.inflate(R.layout.ai_oral_replay_layout, null, false);
    // The cast requires the layout's root element to be a FrameLayout; any other type throws
    // ClassCastException.
    return new AiOralReplayLayoutBinding((FrameLayout) root);
  }
}

/*
 * View binding for the splash screen layout, holding typed references to its logo, splash image,
 * volume icon, detail and close texts, and video view. `inflate` creates the layout and `bind`
 * looks up each child by id. `bind` fails fast with an exception naming the first missing id, so a
 * successfully built binding never holds a null view.
 */
package com.vallenix.android.zebraenglish.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebraenglish.R;
import com.vallenix.android.zenglish.mediaplayer.view.SimpleVideoView;

public final class SplashActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final ImageView ivVolume;

  @NonNull
  public final TextView openDetail;

  /**
   * This is the same object as `rootView`, cast rather than looked up, because the layout's root
   * is the splash container.
   */
  @NonNull
  public final ConstraintLayout splashContainer;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final SimpleVideoView videoSplash;

  private SplashActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSplash, @NonNull ImageView ivVolume, @NonNull TextView openDetail,
      @NonNull ConstraintLayout splashContainer, @NonNull TextView tvClose,
      @NonNull SimpleVideoView videoSplash) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSplash = ivSplash;
    this.ivVolume = ivVolume;
    this.openDetail = openDetail;
    this.splashContainer = splashContainer;
    this.tvClose = tvClose;
    this.videoSplash = videoSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with `attachToRoot` false so the parent only supplies layout params,
    // then attaches by hand; passing `attachToParent` true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in `id` before searching, so breaking out of this labeled block
    // leaves `id` holding the id that was not found.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSplash;
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.ivVolume;
      ImageView ivVolume = ViewBindings.findChildViewById(rootView, id);
      if (ivVolume == null) {
        break missingId;
      }

      id = R.id.openDetail;
      TextView openDetail = ViewBindings.findChildViewById(rootView, id);
      if (openDetail == null) {
        break missingId;
      }

      // The root must be a `ConstraintLayout`, or this cast throws `ClassCastException` rather
      // than the missing-view exception.
      ConstraintLayout splashContainer = (ConstraintLayout) rootView;

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.videoSplash;
      SimpleVideoView videoSplash = ViewBindings.findChildViewById(rootView, id);
      if (videoSplash == null) {
        break missingId;
      }

      return new SplashActivityBinding((ConstraintLayout) rootView, ivLogo, ivSplash, ivVolume,
          openDetail, splashContainer, tvClose, videoSplash);
    }
    // For example, if `tvClose` is absent, `id` is `R.id.tvClose` and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

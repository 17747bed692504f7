/*
 * Inflates lottie_loading_view straight into a caller-supplied parent and exposes the
 * LottieAnimationView found there. Unlike bindings that own a separate root, this one treats the
 * parent itself as its root. getRoot therefore returns that container rather than a view made by
 * this class.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.LessonLayouts;
import unnamed.ZLoadingViewIds;

public final class LottieLoadingViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public static LottieLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added directly into it. No detached
    // variant of inflate exists here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the content to it. The
    // returned view is ignored because bind looks the child up from parent.
    inflater.inflate(LessonLayouts.lottie_loading_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LottieLoadingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ZLoadingViewIds.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // rootView here is whatever view bind received, typed only as View, so no cast can fail.
      return new LottieLoadingViewBinding(rootView, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LottieLoadingViewBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

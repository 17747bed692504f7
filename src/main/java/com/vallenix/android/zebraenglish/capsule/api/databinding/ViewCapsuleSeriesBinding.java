/*
 * Binds the three views of a capsule series layout to typed fields: two ImageViews and a
 * LottieAnimationView. inflate adds the layout's views straight into the given parent and then
 * binds that parent, so the parent itself becomes the root. bind can also be used alone on a view
 * that already holds those children. Each child is looked up by id, and the first one that is
 * absent stops the binding with an exception naming it.
 */
package com.vallenix.android.zebraenglish.capsule.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.lottie.LottieAnimationView;

import unnamed.CapsuleLayoutIds;
import unnamed.CapsuleSeriesIds;

public final class ViewCapsuleSeriesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView seriesBg;

  @NonNull
  public final ImageView seriesLightBg;

  @NonNull
  public final LottieAnimationView seriesLottie;

  private ViewCapsuleSeriesBinding(@NonNull View rootView, @NonNull ImageView seriesBg,
      @NonNull ImageView seriesLightBg, @NonNull LottieAnimationView seriesLottie) {
    this.rootView = rootView;
    this.seriesBg = seriesBg;
    this.seriesLightBg = seriesLightBg;
    this.seriesLottie = seriesLottie;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCapsuleSeriesBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the block is left early, the code
    // after it can still name exactly that view.
    int id;
    missingId: {
      id = CapsuleSeriesIds.seriesBg;
      ImageView seriesBg = ViewBindings.findChildViewById(rootView, id);
      if (seriesBg == null) {
        break missingId;
      }

      id = CapsuleSeriesIds.seriesLightBg;
      ImageView seriesLightBg = ViewBindings.findChildViewById(rootView, id);
      if (seriesLightBg == null) {
        break missingId;
      }

      id = CapsuleSeriesIds.seriesLottie;
      LottieAnimationView seriesLottie = ViewBindings.findChildViewById(rootView, id);
      if (seriesLottie == null) {
        break missingId;
      }

      return new ViewCapsuleSeriesBinding(rootView, seriesBg, seriesLightBg, seriesLottie);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCapsuleSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the inflated views to parent and returns parent, so the binding
    // is made from parent and the return value is not needed.
    inflater.inflate(CapsuleLayoutIds.view_capsule_series, parent);
    return bind(parent);
  }
}

/*
 * Binds the place-holder image layout, which exposes no child views, so the binding holds only its
 * LinearLayout root.
 */
package com.vallenix.android.zebraenglish.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import unnamed.DebugLayoutIds;

public final class ActivityPlaceHolderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPlaceHolderImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceHolderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceHolderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(DebugLayoutIds.activity_place_holder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceHolderImageBinding bind(@NonNull View rootView) {
    // With no child lookups, bind only rejects a null root and casts it, so a root that is not a
    // LinearLayout fails with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityPlaceHolderImageBinding((LinearLayout) rootView);
  }
}

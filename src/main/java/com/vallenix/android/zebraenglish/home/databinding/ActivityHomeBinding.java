/*
 * Holds the views of the activity_home layout: a FrameLayout root and one FragmentContainerView.
 * inflate builds the layout and hands its root to bind. bind looks the container up by id and
 * throws if it is absent.
 */
package com.vallenix.android.zebraenglish.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.Layouts;
import unnamed.ViewIds;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView homeFragmentContainer;

  private ActivityHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView homeFragmentContainer) {
    this.rootView = rootView;
    this.homeFragmentContainer = homeFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added by hand, so bind receives the
    // layout's own root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(Layouts.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets a missing view jump straight to the single throw below, with its id
    // held in id.
    missingId: {
      FragmentContainerView homeFragmentContainer = ViewBindings.findChildViewById(rootView, ViewIds.homeFragmentContainer);
      if (homeFragmentContainer == null) {
        id = ViewIds.homeFragmentContainer;
        break missingId;
      }
      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityHomeBinding((FrameLayout) rootView, homeFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

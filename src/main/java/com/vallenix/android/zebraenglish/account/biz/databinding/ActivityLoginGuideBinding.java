/*
 * View binding for the login-guide layout, whose FrameLayout root holds two FrameLayout containers
 * looked up by id. inflate creates the tree without attaching it through the inflater, optionally
 * adds it to the parent, and hands it to bind. bind returns a binding only when both containers
 * are present and otherwise throws, naming the missing id.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIdResources;

public final class ActivityLoginGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout phoneContainer;

  @NonNull
  public final FrameLayout verifyContainer;

  private ActivityLoginGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout phoneContainer, @NonNull FrameLayout verifyContainer) {
    this.rootView = rootView;
    this.phoneContainer = phoneContainer;
    this.verifyContainer = verifyContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.activity_login_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginGuideBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id still holds the id being searched; for
    // example, it holds verify_container when only phone_container was found.
    missingId: {
      id = ViewIdResources.phone_container;
      FrameLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = ViewIdResources.verify_container;
      FrameLayout verifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyContainer == null) {
        break missingId;
      }

      // The root cast happens after both lookups; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ActivityLoginGuideBinding((FrameLayout) rootView, phoneContainer, verifyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

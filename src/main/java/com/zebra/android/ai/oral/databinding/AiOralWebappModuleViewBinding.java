/*
 * Holds typed references to the views of the ai_oral_webapp_module_view layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout with one of the two inflate methods or hand
 * an existing view tree to bind. Both routes end in bind, which looks up nine required descendants
 * by id and builds the holder only when every one is found. All fields are final and set once in
 * the private constructor, so a holder keeps pointing at the same views for its whole life.
 */
package com.zebra.android.ai.oral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ai.oral.R;

public final class AiOralWebappModuleViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backContainer;

  @NonNull
  public final Guideline centerHorizontalGuideline;

  @NonNull
  public final FrameLayout countdownContainer;

  @NonNull
  public final ConstraintLayout frontContainer;

  @NonNull
  public final View safeArea;

  @NonNull
  public final FrameLayout stickerContainer;

  @NonNull
  public final FrameLayout webAppVideoContainer;

  @NonNull
  public final ImageView webappBackground;

  @NonNull
  public final FrameLayout webappFragmentContainer;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the fields
   * can end up null.
   */
  private AiOralWebappModuleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backContainer, @NonNull Guideline centerHorizontalGuideline,
      @NonNull FrameLayout countdownContainer, @NonNull ConstraintLayout frontContainer,
      @NonNull View safeArea, @NonNull FrameLayout stickerContainer,
      @NonNull FrameLayout webAppVideoContainer, @NonNull ImageView webappBackground,
      @NonNull FrameLayout webappFragmentContainer) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.centerHorizontalGuideline = centerHorizontalGuideline;
    this.countdownContainer = countdownContainer;
    this.frontContainer = frontContainer;
    this.safeArea = safeArea;
    this.stickerContainer = stickerContainer;
    this.webAppVideoContainer = webAppVideoContainer;
    this.webappBackground = webappBackground;
    this.webappFragmentContainer = webappFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiOralWebappModuleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so a caller that
    // adds it somewhere later must set its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiOralWebappModuleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, so the parent only supplies layout params. Attaching is
    // done separately below because LayoutInflater.inflate returns the parent rather than the
    // layout root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.ai_oral_webapp_module_view, parent, false);
    // Although parent is marked nullable, passing true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiOralWebappModuleViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id holding the first absent
    // view, and later views are not checked. For example, if stickerContainer is missing, the four
    // views before it are found, id is R.id.stickerContainer, and the message names that resource.
    missingId: {
      id = R.id.backContainer;
      ConstraintLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.centerHorizontalGuideline;
      Guideline centerHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.countdownContainer;
      FrameLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.frontContainer;
      ConstraintLayout frontContainer = ViewBindings.findChildViewById(rootView, id);
      if (frontContainer == null) {
        break missingId;
      }

      id = R.id.safeArea;
      View safeArea = ViewBindings.findChildViewById(rootView, id);
      if (safeArea == null) {
        break missingId;
      }

      id = R.id.stickerContainer;
      FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.webAppVideoContainer;
      FrameLayout webAppVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (webAppVideoContainer == null) {
        break missingId;
      }

      id = R.id.webappBackground;
      ImageView webappBackground = ViewBindings.findChildViewById(rootView, id);
      if (webappBackground == null) {
        break missingId;
      }

      id = R.id.webappFragmentContainer;
      FrameLayout webappFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (webappFragmentContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for instance
      // when bind is given the root of some other layout.
      return new AiOralWebappModuleViewBinding((ConstraintLayout) rootView, backContainer,
          centerHorizontalGuideline, countdownContainer, frontContainer, safeArea, stickerContainer,
          webAppVideoContainer, webappBackground, webappFragmentContainer);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception says
    // which view is absent rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

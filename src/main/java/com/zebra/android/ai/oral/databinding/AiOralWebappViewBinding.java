/*
 * Gives typed access to the views of the ai_oral_webapp_view layout, whose FrameLayout root also
 * fills the content field. Both inflate methods create the view tree and pass it to bind. bind
 * searches the root's descendants for eight ids in a fixed order and stops at the first one that
 * is absent. A successful bind returns a holder with nine public final fields plus the root, all
 * fixed for its lifetime.
 */
package com.zebra.android.ai.oral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.android.common.navibar.BackAndTwoButtonBar;
import com.zebra.android.ui.loading.ZebraLoadingView;

import com.zebra.android.ai.oral.R;

public final class AiOralWebappViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coinTv;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final ZebraLoadingView loadingView;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final BackAndTwoButtonBar titleBar;

  @NonNull
  public final FrameLayout unUsedContainer;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to get an instance, and it passes non-null views for every
   * argument.
   */
  private AiOralWebappViewBinding(@NonNull FrameLayout rootView, @NonNull TextView coinTv,
      @NonNull FrameLayout content, @NonNull FrameLayout customViewContainer,
      @NonNull FrameLayout fullscreenContainer, @NonNull ZebraLoadingView loadingView,
      @NonNull View statusBarPlaceholder, @NonNull BackAndTwoButtonBar titleBar,
      @NonNull FrameLayout unUsedContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.coinTv = coinTv;
    this.content = content;
    this.customViewContainer = customViewContainer;
    this.fullscreenContainer = fullscreenContainer;
    this.loadingView = loadingView;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.titleBar = titleBar;
    this.unUsedContainer = unUsedContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiOralWebappViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root without layout params until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiOralWebappViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is always the layout root
    // that bind expects, whichever attachToParent is given.
    View root = inflater.inflate(R.layout.ai_oral_webapp_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiOralWebappViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the first missing view. If
    // loadingView is absent, coinTv, customViewContainer and fullscreenContainer have already been
    // found, and the error reports loadingView.
    missingId: {
      id = R.id.coinTv;
      TextView coinTv = ViewBindings.findChildViewById(rootView, id);
      if (coinTv == null) {
        break missingId;
      }

      // The root itself is taken by cast instead of being searched for, because findChildViewById
      // looks only below the view it is given. The cast runs right after the first lookup, so a
      // root that is not a FrameLayout throws ClassCastException even if later ids are missing.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.customViewContainer;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.fullscreenContainer;
      FrameLayout fullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContainer == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ZebraLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The resource id is in snake case while the field is camelCase, so a failure message shows
      // status_bar_placeholder.
      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BackAndTwoButtonBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.unUsedContainer;
      FrameLayout unUsedContainer = ViewBindings.findChildViewById(rootView, id);
      if (unUsedContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new AiOralWebappViewBinding((FrameLayout) rootView, coinTv, content,
          customViewContainer, fullscreenContainer, loadingView, statusBarPlaceholder, titleBar,
          unUsedContainer, webView);
    }
    // Converts the failing numeric id into its resource name, so the NullPointerException names
    // the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

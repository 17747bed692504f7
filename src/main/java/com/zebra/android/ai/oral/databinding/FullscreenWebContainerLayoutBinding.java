/*
 * Binds the fullscreen_web_container_layout view tree, a FrameLayout root that is exposed both
 * through getRoot and as fullscreenContainer. It has one required descendant, webViewContainer.
 * The inflate methods hand the created tree to bind, which throws if that child is absent.
 */
package com.zebra.android.ai.oral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ai.oral.R;

public final class FullscreenWebContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fullscreenContainer;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * bind passes the same object for rootView and fullscreenContainer.
   */
  private FullscreenWebContainerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fullscreenContainer, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.fullscreenContainer = fullscreenContainer;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullscreenWebContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullscreenWebContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root itself even when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fullscreen_web_container_layout, parent, false);
    // This path requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullscreenWebContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the only lookup, so a root that is not a FrameLayout throws
      // ClassCastException before a missing webViewContainer could be reported.
      FrameLayout fullscreenContainer = (FrameLayout) rootView;

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as fullscreenContainer.
      return new FullscreenWebContainerLayoutBinding(fullscreenContainer, fullscreenContainer,
          webViewContainer);
    }
    // Only reached when webViewContainer is missing, so the message always names that one
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the five views of the empty full-screen view, found by id under a
 * given root view. bind looks each id up in a fixed order and stops at the first one absent,
 * throwing with that id's resource name; otherwise it casts the found views by position and keeps
 * them.
 */
package com.zebra.zebraui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebraenglish.R;
import com.zebra.android.ui.button.ZButton;

/** Binding of the empty view's layouts (default_empty_full_screen_view, _hd, _phone), merged into their parent. */
public final class DefaultEmptyFullScreenViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewText;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ZButton refreshButton;

  private DefaultEmptyFullScreenViewBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull ImageView emptyViewImage, @NonNull TextView emptyViewText,
      @NonNull LinearLayout layoutContainer, @NonNull ZButton refreshButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewText = emptyViewText;
    this.layoutContainer = layoutContainer;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultEmptyFullScreenViewBinding bind(@NonNull View rootView) {
    // The order of this array fixes each view's index: views[0] is cast to ImageView as backButton
    // and views[4] to ZButton as refreshButton, so an id moved here must move in the constructor
    // call too.
    int[] ids = {R.id.back_button, R.id.empty_view_image, R.id.empty_view_text, R.id.layout_container,
        R.id.refresh_button};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Fails before any cast, so no binding is ever built with a null field.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new DefaultEmptyFullScreenViewBinding(rootView, (ImageView) views[0], (ImageView) views[1],
        (TextView) views[2], (LinearLayout) views[3], (ZButton) views[4]);
  }
}

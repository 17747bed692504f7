/*
 * Inflates picbook_view_progress into an existing parent and binds the ArcProgressView and
 * ImageView placed there. The parent doubles as the binding's root, so getRoot returns the
 * caller's container. bind requires both children, checking arc_progress_view before
 * image_downloading, and throws a NullPointerException naming the first one missing.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.android.zebraenglish.ui.progress.ArcProgressView;

import unnamed.LessonLayouts;
import unnamed.ZLoadingViewIds;

public final class PicbookViewProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ArcProgressView arcProgressView;

  @NonNull
  public final ImageView imageDownloading;

  @NonNull
  public static PicbookViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the content is merged into it rather than given its own root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This call attaches the inflated views to parent. bind then searches parent, not the returned
    // view, for the two children.
    inflater.inflate(LessonLayouts.picbook_view_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static PicbookViewProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Order matters for error reporting. If arc_progress_view is missing, image_downloading is not
    // checked, and only the first id appears in the message.
    missingId: {
      id = ZLoadingViewIds.arc_progress_view;
      ArcProgressView arcProgressView = ViewBindings.findChildViewById(rootView, id);
      if (arcProgressView == null) {
        break missingId;
      }

      id = ZLoadingViewIds.image_downloading;
      ImageView imageDownloading = ViewBindings.findChildViewById(rootView, id);
      if (imageDownloading == null) {
        break missingId;
      }

      return new PicbookViewProgressBinding(rootView, arcProgressView, imageDownloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private PicbookViewProgressBinding(@NonNull View rootView,
      @NonNull ArcProgressView arcProgressView, @NonNull ImageView imageDownloading) {
    this.rootView = rootView;
    this.arcProgressView = arcProgressView;
    this.imageDownloading = imageDownloading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

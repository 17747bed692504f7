/*
 * Binds backgroundIv, retryDescTv and retryTv from the ai_oral_retry_layout_hd merge layout.
 * inflate adds the layout's views to the supplied parent and binds that same parent, which getRoot
 * then returns. bind checks each id in turn and throws a NullPointerException naming the first
 * absent view, so every field of a built binding is set.
 */
package com.zebra.android.ai.oral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ai.oral.R;

/**
 * Binding for ai_oral_retry_layout_hd, a merge layout: its views are added straight into the parent, which is
 * then bound.
 */
public final class AiOralRetryLayoutHdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundIv;

  @NonNull
  public final TextView retryDescTv;

  @NonNull
  public final TextView retryTv;

  private AiOralRetryLayoutHdBinding(@NonNull View rootView, @NonNull ImageView backgroundIv, @NonNull TextView retryDescTv, @NonNull TextView retryTv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.retryDescTv = retryDescTv;
    this.retryTv = retryTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiOralRetryLayoutHdBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required because a merge layout's views must be added to an existing
    // ViewGroup.
    inflater.inflate(R.layout.ai_oral_retry_layout_hd, parent);
    return bind(parent);
  }

  @NonNull
  public static AiOralRetryLayoutHdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break therefore carries the failing id out of
    // the block: a layout lacking backgroundIv stops at once and reports it.
    missingId: {
      id = R.id.backgroundIv;
      ImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }
      id = R.id.retryDescTv;
      TextView retryDescTv = ViewBindings.findChildViewById(rootView, id);
      if (retryDescTv == null) {
        break missingId;
      }
      id = R.id.retryTv;
      TextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }
      return new AiOralRetryLayoutHdBinding(rootView, backgroundIv, retryDescTv, retryTv);
    }
    // The numeric id is turned into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

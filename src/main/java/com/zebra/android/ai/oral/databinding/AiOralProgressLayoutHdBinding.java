/*
 * Binds progressContainer, currentProgressFl and progressTv from the ai_oral_progress_layout_hd
 * merge layout. inflate adds the layout's views to the parent and then calls bind with that
 * parent, which becomes getRoot. bind checks the three ids one by one and raises a
 * NullPointerException naming the first missing view, so a binding is never built with a null
 * field.
 */
package com.zebra.android.ai.oral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ai.oral.R;

/**
 * Binding for ai_oral_progress_layout_hd, a merge layout: its views are added straight into the parent, which is
 * then bound.
 */
public final class AiOralProgressLayoutHdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final FrameLayout currentProgressFl;

  @NonNull
  public final TextView progressTv;

  private AiOralProgressLayoutHdBinding(@NonNull View rootView, @NonNull FrameLayout progressContainer, @NonNull FrameLayout currentProgressFl, @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.currentProgressFl = currentProgressFl;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiOralProgressLayoutHdBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The inflater attaches the merged views to the parent, since a merge layout can only be
    // inflated into an existing ViewGroup.
    inflater.inflate(R.layout.ai_oral_progress_layout_hd, parent);
    return bind(parent);
  }

  @NonNull
  public static AiOralProgressLayoutHdBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each lookup, the break carries out the id of the view that
    // failed. For example, if progressTv alone is missing, the first two lookups succeed and the
    // message names progressTv.
    missingId: {
      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }
      id = R.id.currentProgressFl;
      FrameLayout currentProgressFl = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressFl == null) {
        break missingId;
      }
      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }
      return new AiOralProgressLayoutHdBinding(rootView, progressContainer, currentProgressFl, progressTv);
    }
    // The numeric id is resolved to its resource name so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

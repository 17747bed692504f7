/*
 * Binds the three views of a merge layout: a loading text, an AiOralProgressView and a hint.
 * inflate adds the layout's views to the given parent and then passes that same parent to bind, so
 * the binding's root is the parent, not a view from the layout. bind looks up the views in a fixed
 * order and throws on the first one it cannot find.
 */
package com.zebra.android.ai.oral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zebra.android.ai.oral.view.AiOralProgressView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ai.oral.R;

/**
 * Binding for ai_oral_loading_layout, a merge layout: its views are added straight into the parent, which is
 * then bound.
 */
public final class AiOralLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final AiOralProgressView progressView;

  @NonNull
  public final TextView loadingHint;

  private AiOralLoadingLayoutBinding(@NonNull View rootView, @NonNull TextView loadingText, @NonNull AiOralProgressView progressView, @NonNull TextView loadingHint) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.progressView = progressView;
    this.loadingHint = loadingHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiOralLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so the parent is required here and the inflated views
    // become its children.
    inflater.inflate(R.layout.ai_oral_loading_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AiOralLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched for, so a break leaves the missing one in it. For
    // example, if loadingText is found but progressView is not, the message names progressView and
    // loadingHint is never looked up.
    missingId: {
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }
      id = R.id.progressView;
      AiOralProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.loadingHint;
      TextView loadingHint = ViewBindings.findChildViewById(rootView, id);
      if (loadingHint == null) {
        break missingId;
      }
      return new AiOralLoadingLayoutBinding(rootView, loadingText, progressView, loadingHint);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the lexile_top_right_label layout with a binding holding its icon and text views, so
 * callers avoid repeated findViewById calls. Inflation and attachment happen in inflate.
 * Validation happens in bind, which requires both children and a PercentConstraintLayout root. A
 * missing child ends in a NullPointerException that carries the resource name of the first id not
 * found.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ui.percent.PercentConstraintLayout;

import unnamed.LessonLayouts;
import unnamed.ZLoadingViewIds;

public final class LexileTopRightLabelBinding implements ViewBinding {
  @NonNull
  private final PercentConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public static LexileTopRightLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LexileTopRightLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same LessonLayouts resource is always used. When attachToParent is false, parent may be
    // null and the caller adds the view later.
    View root = inflater.inflate(LessonLayouts.lexile_top_right_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LexileTopRightLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ZLoadingViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ZLoadingViewIds.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LexileTopRightLabelBinding((PercentConstraintLayout) rootView, icon, text);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LexileTopRightLabelBinding(@NonNull PercentConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public PercentConstraintLayout getRoot() {
    return rootView;
  }
}

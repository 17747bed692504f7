/*
 * Inflates the lexile_top_left_label layout from LessonLayouts and keeps typed references to its
 * icon image and its text view. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order and builds the binding only when every child is found. If a child
 * is missing, bind throws a NullPointerException naming the first absent id. The root must be a
 * PercentConstraintLayout, because bind casts it to that type and getRoot returns it as such.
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

public final class LexileTopLeftLabelBinding implements ViewBinding {
  @NonNull
  private final PercentConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public static LexileTopLeftLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML's root layout params are not resolved against any container, and the
    // returned view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LexileTopLeftLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps one code path; parent still
    // shapes the layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(LessonLayouts.lexile_top_left_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LexileTopLeftLabelBinding bind(@NonNull View rootView) {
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

      return new LexileTopLeftLabelBinding((PercentConstraintLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LexileTopLeftLabelBinding(@NonNull PercentConstraintLayout rootView,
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

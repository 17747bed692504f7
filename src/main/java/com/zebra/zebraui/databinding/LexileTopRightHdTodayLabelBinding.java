/*
 * Inflates the lexile_top_right_hd_today_label layout and exposes its icon ImageView and its
 * AppCompatTextView as final fields. The inflate overloads create the view tree, optionally attach
 * it to a parent, and then pass the root to bind. bind resolves each child by id and either
 * returns a fully populated binding or throws. The binding never changes after construction, and
 * getRoot hands back the PercentConstraintLayout root.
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

public final class LexileTopRightHdTodayLabelBinding implements ViewBinding {
  @NonNull
  private final PercentConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public static LexileTopRightHdTodayLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LexileTopRightHdTodayLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LessonLayouts.lexile_top_right_hd_today_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LexileTopRightHdTodayLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if both icon and text are absent, the message names icon only, since text is never
    // checked.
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

      // The cast throws ClassCastException if the root is not a PercentConstraintLayout. The child
      // checks run first, so a missing child is reported before a wrong root type.
      return new LexileTopRightHdTodayLabelBinding((PercentConstraintLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private LexileTopRightHdTodayLabelBinding(@NonNull PercentConstraintLayout rootView,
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

/*
 * Inflates menu_popup_more_item, whose ConstraintLayout root holds one TextView, tv_menu. The
 * inflate overloads create the tree and optionally attach it. bind checks for tv_menu and builds
 * the binding, throwing a NullPointerException with the resource name when the view is absent.
 * Instances are immutable holders, so the same binding can be kept alongside its root for as long
 * as that view is reused.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LessonLayouts;
import unnamed.ZLoadingViewIds;

public final class MenuPopupMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public static MenuPopupMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopupMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list items, parent is usually the list itself, and attachToParent should then be false.
    // With true, parent must be non-null.
    View root = inflater.inflate(LessonLayouts.menu_popup_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopupMoreItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ZLoadingViewIds.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast fails. tvMenu is the only child
      // the binding checks for.
      return new MenuPopupMoreItemBinding((ConstraintLayout) rootView, tvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private MenuPopupMoreItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

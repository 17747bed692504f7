/*
 * Inflates menu_popup_more and binds its single RecyclerView, rv_menu, under a FrameLayout root.
 * inflate builds the tree and optionally attaches it to a parent. bind confirms the list view
 * exists and produces the binding. A missing rv_menu raises a NullPointerException with that id's
 * resource name. Callers supply the adapter and layout manager on rvMenu themselves, since none is
 * set here.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LessonLayouts;
import unnamed.ZLoadingViewIds;

public final class MenuPopupMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public static MenuPopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attachment, equivalent to calling the three-argument
    // form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LessonLayouts.menu_popup_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopupMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ZLoadingViewIds.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type makes bind
      // throw ClassCastException after the child check passes.
      return new MenuPopupMoreBinding((FrameLayout) rootView, rvMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private MenuPopupMoreBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMenu) {
    this.rootView = rootView;
    this.rvMenu = rvMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

/*
 * Connects the views of fragment_home_wrapper to typed fields. The inflate method builds the
 * layout and passes its root to bind. The bind method looks up the pager and the Compose tab bar
 * by id, and fails if either one is missing. The binding object only holds the views; it doesn't
 * change them.
 */
package com.vallenix.android.zebraenglish.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.zebraenglish.R;

/** Binds fragment_home_wrapper: the tab pages above the tab bar. */
public final class FragmentHomeWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ComposeView tabContainer;

  private FragmentHomeWrapperBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager,
      @NonNull ComposeView tabContainer) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that the call returns the layout's own
    // root and not the parent, and then it is added by hand. If attachToParent is true and parent
    // is null, addView throws.
    View root = inflater.inflate(R.layout.fragment_home_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWrapperBinding bind(@NonNull View rootView) {
    // The lookup searches the whole view tree. If either view is missing, the binding isn't built
    // at all, so both fields are never null afterwards.
    ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
    ComposeView tabContainer = rootView.findViewById(R.id.tabContainer);
    if (viewPager == null || tabContainer == null) {
      throw new NullPointerException("Missing required view in fragment_home_wrapper");
    }
    // The cast expects the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new FragmentHomeWrapperBinding((LinearLayout) rootView, viewPager, tabContainer);
  }
}

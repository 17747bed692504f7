/*
 * Holds the views of the activity_network_diagnose_layout layout: a ConstraintLayout root, two
 * TextViews, a ScrollView and a BackBar title bar. inflate builds the layout and passes its root
 * to bind. bind looks up each child by id and builds the binding only when all four are found.
 */
package com.vallenix.android.zebraenglish.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensazo.android.common.navibar.BackBar;

import unnamed.Layouts;
import unnamed.ViewIds;

public final class ActivityNetworkDiagnoseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyResultTv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BackBar titleBar;

  private ActivityNetworkDiagnoseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView copyResultTv, @NonNull TextView resultTv, @NonNull ScrollView scrollView,
      @NonNull BackBar titleBar) {
    this.rootView = rootView;
    this.copyResultTv = copyResultTv;
    this.resultTv = resultTv;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkDiagnoseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkDiagnoseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand, so bind always gets the layout's root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(Layouts.activity_network_diagnose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkDiagnoseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out of this block to the throw below, skipping the constructor.
    missingId: {
      // id is set before each lookup, so on a null result it already names the missing view when
      // the break reaches the throw.
      id = ViewIds.copyResultTv;
      TextView copyResultTv = ViewBindings.findChildViewById(rootView, id);
      if (copyResultTv == null) {
        break missingId;
      }

      id = ViewIds.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.titleBar;
      BackBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityNetworkDiagnoseLayoutBinding((ConstraintLayout) rootView, copyResultTv,
          resultTv, scrollView, titleBar);
    }
    // Only the first missing view is named; the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_view_hd_live_pages_activity layout: a LinearLayout root with two EditText
 * fields, two Buttons and four TextViews. Callers inflate it through one of the two inflate
 * overloads or pass an existing view to bind. bind resolves the eight children by id one after
 * another and returns a binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.vallenix.android.zebraenglish.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.DebugIds;
import unnamed.DebugLayoutIds;

public final class LayoutViewHdLivePagesActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interactiveCoverAutoFill;

  @NonNull
  public final TextView interactiveReportAutoFill;

  /**
   * largeCoverEnter and liveSaleEnter are Buttons, each declared beside the EditText of the same
   * prefix, largeCoverId and liveSaleId. The binding itself wires no behaviour between them.
   */
  @NonNull
  public final Button largeCoverEnter;

  @NonNull
  public final EditText largeCoverId;

  @NonNull
  public final Button liveSaleEnter;

  @NonNull
  public final EditText liveSaleId;

  @NonNull
  public final TextView oralCoverAutoFill;

  @NonNull
  public final TextView oralReportAutoFill;

  @NonNull
  public static LayoutViewHdLivePagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewHdLivePagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root that bind
    // expects. When attachToParent is true, the addView below needs parent to be non-null.
    View root = inflater.inflate(DebugLayoutIds.layout_view_hd_live_pages_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutViewHdLivePagesActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interactiveCoverAutoFill, @NonNull TextView interactiveReportAutoFill,
      @NonNull Button largeCoverEnter, @NonNull EditText largeCoverId,
      @NonNull Button liveSaleEnter, @NonNull EditText liveSaleId,
      @NonNull TextView oralCoverAutoFill, @NonNull TextView oralReportAutoFill) {
    this.rootView = rootView;
    this.interactiveCoverAutoFill = interactiveCoverAutoFill;
    this.interactiveReportAutoFill = interactiveReportAutoFill;
    this.largeCoverEnter = largeCoverEnter;
    this.largeCoverId = largeCoverId;
    this.liveSaleEnter = liveSaleEnter;
    this.liveSaleId = liveSaleId;
    this.oralCoverAutoFill = oralCoverAutoFill;
    this.oralReportAutoFill = oralReportAutoFill;
  }

  @NonNull
  public static LayoutViewHdLivePagesActivityBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      // The order of these eight lookups decides which id is reported when several are missing.
      // Only the first null is named.
      id = DebugIds.interactive_cover_auto_fill;
      TextView interactiveCoverAutoFill = ViewBindings.findChildViewById(rootView, id);
      if (interactiveCoverAutoFill == null) {
        break missingId;
      }

      id = DebugIds.interactive_report_auto_fill;
      TextView interactiveReportAutoFill = ViewBindings.findChildViewById(rootView, id);
      if (interactiveReportAutoFill == null) {
        break missingId;
      }

      id = DebugIds.large_cover_enter;
      Button largeCoverEnter = ViewBindings.findChildViewById(rootView, id);
      if (largeCoverEnter == null) {
        break missingId;
      }

      id = DebugIds.large_cover_id;
      // Declared as EditText. If the view under this id is some other type, the assignment fails
      // with ClassCastException instead of reaching the null check.
      EditText largeCoverId = ViewBindings.findChildViewById(rootView, id);
      if (largeCoverId == null) {
        break missingId;
      }

      id = DebugIds.live_sale_enter;
      Button liveSaleEnter = ViewBindings.findChildViewById(rootView, id);
      if (liveSaleEnter == null) {
        break missingId;
      }

      id = DebugIds.live_sale_id;
      EditText liveSaleId = ViewBindings.findChildViewById(rootView, id);
      if (liveSaleId == null) {
        break missingId;
      }

      id = DebugIds.oral_cover_auto_fill;
      TextView oralCoverAutoFill = ViewBindings.findChildViewById(rootView, id);
      if (oralCoverAutoFill == null) {
        break missingId;
      }

      id = DebugIds.oral_report_auto_fill;
      TextView oralReportAutoFill = ViewBindings.findChildViewById(rootView, id);
      if (oralReportAutoFill == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutViewHdLivePagesActivityBinding((LinearLayout) rootView,
          interactiveCoverAutoFill, interactiveReportAutoFill, largeCoverEnter, largeCoverId,
          liveSaleEnter, liveSaleId, oralCoverAutoFill, oralReportAutoFill);
    }
    // Converts the failing id into its full resource name for the exception message, so a missing
    // live_sale_id is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

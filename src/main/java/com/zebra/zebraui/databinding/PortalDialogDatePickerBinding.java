/*
 * Inflates portal_dialog_date_picker and binds ten child views under a LinearLayout root: four
 * TextViews, three plain Views, one nested LinearLayout and two NumberPickers. inflate creates the
 * tree and optionally attaches it. bind then resolves each child in a fixed order and stops at the
 * first one missing. Only a complete set produces a binding, built through the private
 * constructor. Any gap raises a NullPointerException naming the absent id.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LessonLayouts;
import unnamed.ZLoadingViewIds;

public final class PortalDialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView clearBirth;

  /**
   * A LinearLayout found among the root's descendants. It is a separate object from rootView, even
   * though both share the same type.
   */
  @NonNull
  public final LinearLayout containerInfo;

  /**
   * The month and year pickers are bound independently. No listener, range or link between their
   * values is set up by the binding.
   */
  @NonNull
  public final NumberPicker pickerMonth;

  @NonNull
  public final NumberPicker pickerYear;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public static PortalDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent may be null. When it is true, parent must be non-null,
    // or addView fails.
    View root = inflater.inflate(LessonLayouts.portal_dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalDialogDatePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Ids are checked in field order, from background to title_text. For example, if both
    // picker_month and title_text are missing, the message names picker_month, because title_text
    // is never reached.
    missingId: {
      id = ZLoadingViewIds.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ZLoadingViewIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ZLoadingViewIds.btn_negative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = ZLoadingViewIds.btn_positive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ZLoadingViewIds.clear_birth;
      TextView clearBirth = ViewBindings.findChildViewById(rootView, id);
      if (clearBirth == null) {
        break missingId;
      }

      id = ZLoadingViewIds.container_info;
      LinearLayout containerInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerInfo == null) {
        break missingId;
      }

      id = ZLoadingViewIds.picker_month;
      NumberPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = ZLoadingViewIds.picker_year;
      NumberPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      id = ZLoadingViewIds.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = ZLoadingViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Argument order must match the constructor's
      // parameter list, since several parameters share the type View or TextView.
      return new PortalDialogDatePickerBinding((LinearLayout) rootView, background, bottomDivider,
          btnNegative, btnPositive, clearBirth, containerInfo, pickerMonth, pickerYear,
          titleDivider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to construct the binding, and every field is assigned once
   * from views already checked to be non-null.
   */
  private PortalDialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull View background,
      @NonNull View bottomDivider, @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull TextView clearBirth, @NonNull LinearLayout containerInfo,
      @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear,
      @NonNull View titleDivider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.background = background;
    this.bottomDivider = bottomDivider;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clearBirth = clearBirth;
    this.containerInfo = containerInfo;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
    this.titleDivider = titleDivider;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

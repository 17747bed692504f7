/*
 * Holds typed references to the views of the dialog_change_country_region layout: a LinearLayout
 * root, a RadioGroup, five RadioButtons and three TextViews. Both inflate overloads end in bind,
 * and callers with an already inflated view can call bind directly. bind looks up each child by id
 * in a fixed order and either builds the binding or throws on the first id it cannot find. Because
 * the constructor is private and only bind calls it, every instance has all ten fields set.
 */
package com.vallenix.android.zebraenglish.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.DebugIds;
import unnamed.DebugLayoutIds;

public final class DialogChangeCountryRegionBinding implements ViewBinding {
  /**
   * Private and read through getRoot. It is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton envIndia;

  @NonNull
  public final RadioButton envKorea;

  @NonNull
  public final RadioButton envMy;

  @NonNull
  public final RadioButton envSg;

  @NonNull
  public final RadioButton none;

  @NonNull
  public final RadioGroup radiobuttonGroup;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textConfirmRestart;

  @NonNull
  public final TextView tips;

  @NonNull
  public static DialogChangeCountryRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflater builds no parent-based layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can create the root's layout params from it. Attachment is
    // always false here and is done by hand below, because inflating with attachment returns
    // parent rather than the layout's own root, and bind needs that root. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(DebugLayoutIds.dialog_change_country_region, parent, false);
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

  private DialogChangeCountryRegionBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton envIndia, @NonNull RadioButton envKorea, @NonNull RadioButton envMy,
      @NonNull RadioButton envSg, @NonNull RadioButton none, @NonNull RadioGroup radiobuttonGroup,
      @NonNull TextView textConfirm, @NonNull TextView textConfirmRestart, @NonNull TextView tips) {
    this.rootView = rootView;
    this.envIndia = envIndia;
    this.envKorea = envKorea;
    this.envMy = envMy;
    this.envSg = envSg;
    this.none = none;
    this.radiobuttonGroup = radiobuttonGroup;
    this.textConfirm = textConfirm;
    this.textConfirmRestart = textConfirmRestart;
    this.tips = tips;
  }

  @NonNull
  public static DialogChangeCountryRegionBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id that failed, and
    // the code after the block names it.
    int id;
    missingId: {
      id = DebugIds.env_india;
      // Lookups run in this order and stop at the first miss. If env_india and env_korea were both
      // absent, only env_india would be reported.
      RadioButton envIndia = ViewBindings.findChildViewById(rootView, id);
      if (envIndia == null) {
        break missingId;
      }

      id = DebugIds.env_korea;
      RadioButton envKorea = ViewBindings.findChildViewById(rootView, id);
      if (envKorea == null) {
        break missingId;
      }

      id = DebugIds.env_my;
      RadioButton envMy = ViewBindings.findChildViewById(rootView, id);
      if (envMy == null) {
        break missingId;
      }

      id = DebugIds.env_sg;
      RadioButton envSg = ViewBindings.findChildViewById(rootView, id);
      if (envSg == null) {
        break missingId;
      }

      id = DebugIds.none;
      RadioButton none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = DebugIds.radiobutton_group;
      RadioGroup radiobuttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonGroup == null) {
        break missingId;
      }

      id = DebugIds.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = DebugIds.text_confirm_restart;
      TextView textConfirmRestart = ViewBindings.findChildViewById(rootView, id);
      if (textConfirmRestart == null) {
        break missingId;
      }

      id = DebugIds.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogChangeCountryRegionBinding((LinearLayout) rootView, envIndia, envKorea,
          envMy, envSg, none, radiobuttonGroup, textConfirm, textConfirmRestart, tips);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name for
    // the failing id, so the message names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

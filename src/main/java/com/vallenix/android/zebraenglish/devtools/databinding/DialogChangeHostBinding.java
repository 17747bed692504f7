/*
 * Binds the dialog_change_host layout: a LinearLayout root, a RadioGroup, four RadioButtons, an
 * EditText and two TextViews. inflate hands the new root to bind, which resolves all eight
 * children in turn and builds the binding only when none is missing. A missing child stops
 * construction with a NullPointerException naming its id, so a caller never gets a partly filled
 * binding.
 */
package com.vallenix.android.zebraenglish.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class DialogChangeHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton envCustomer;

  /**
   * The only text-entry view here. It is looked up second, between env_customer and env_online,
   * and a missing one is reported just like a missing button.
   */
  @NonNull
  public final EditText envInput;

  @NonNull
  public final RadioButton envOnline;

  @NonNull
  public final RadioButton envPre;

  @NonNull
  public final RadioButton envTest;

  @NonNull
  public final RadioGroup radiobuttonGroup;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textOpenscan;

  @NonNull
  public static DialogChangeHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment to the inflater is always false, so root is the layout's own root even when
    // parent is given. The manual addView below then attaches it, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(DebugLayoutIds.dialog_change_host, parent, false);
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

  private DialogChangeHostBinding(@NonNull LinearLayout rootView, @NonNull RadioButton envCustomer,
      @NonNull EditText envInput, @NonNull RadioButton envOnline, @NonNull RadioButton envPre,
      @NonNull RadioButton envTest, @NonNull RadioGroup radiobuttonGroup,
      @NonNull TextView textConfirm, @NonNull TextView textOpenscan) {
    this.rootView = rootView;
    this.envCustomer = envCustomer;
    this.envInput = envInput;
    this.envOnline = envOnline;
    this.envPre = envPre;
    this.envTest = envTest;
    this.radiobuttonGroup = radiobuttonGroup;
    this.textConfirm = textConfirm;
    this.textOpenscan = textOpenscan;
  }

  @NonNull
  public static DialogChangeHostBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The labelled block is exited early with break,
    // leaving id on the view that came back null.
    int id;
    missingId: {
      id = DebugIds.env_customer;
      RadioButton envCustomer = ViewBindings.findChildViewById(rootView, id);
      if (envCustomer == null) {
        break missingId;
      }

      id = DebugIds.env_input;
      EditText envInput = ViewBindings.findChildViewById(rootView, id);
      if (envInput == null) {
        break missingId;
      }

      id = DebugIds.env_online;
      RadioButton envOnline = ViewBindings.findChildViewById(rootView, id);
      if (envOnline == null) {
        break missingId;
      }

      id = DebugIds.env_pre;
      RadioButton envPre = ViewBindings.findChildViewById(rootView, id);
      if (envPre == null) {
        break missingId;
      }

      id = DebugIds.env_test;
      RadioButton envTest = ViewBindings.findChildViewById(rootView, id);
      if (envTest == null) {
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

      id = DebugIds.text_openscan;
      TextView textOpenscan = ViewBindings.findChildViewById(rootView, id);
      if (textOpenscan == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. A root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new DialogChangeHostBinding((LinearLayout) rootView, envCustomer, envInput, envOnline,
          envPre, envTest, radiobuttonGroup, textConfirm, textOpenscan);
    }
    // The numeric id becomes its resource name for the message. For example, a missing
    // text_openscan yields "Missing required view with ID: " followed by that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

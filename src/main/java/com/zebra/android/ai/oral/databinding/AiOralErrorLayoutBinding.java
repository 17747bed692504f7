/*
 * Binds the error screen's views, which come from a merge layout and so have no root of their own.
 * inflate adds the layout's children directly to a given parent, then bind searches that parent
 * for each required view by id. There are nine such views: a background image, two containers,
 * three text views, a warning icon and two buttons. bind either returns a binding holding all nine
 * or throws, naming the first id it could not find.
 */
package com.zebra.android.ai.oral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zebra.android.ai.oral.R;
import com.zebra.android.ui.button.ZButton;

/**
 * Binding for ai_oral_error_layout, a merge layout: its views are added straight into the parent, which is
 * then bound.
 */
public final class AiOralErrorLayoutBinding implements ViewBinding {
  /**
   * The parent passed to inflate or bind, not a view of this layout; getRoot therefore returns the
   * container the merged views were added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout normalContainer;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ZButton errorBtn;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final TextView dialogContentTv;

  @NonNull
  public final ZButton dialogBtn;

  /**
   * Receives only views that bind has already found, so each field is set once and none is null.
   */
  private AiOralErrorLayoutBinding(@NonNull View rootView, @NonNull ImageView background, @NonNull ConstraintLayout normalContainer, @NonNull TextView errorDesc, @NonNull ZButton errorBtn, @NonNull ConstraintLayout dialogContainer, @NonNull ImageView warningIcon, @NonNull TextView dialogTitleTv, @NonNull TextView dialogContentTv, @NonNull ZButton dialogBtn) {
    this.rootView = rootView;
    this.background = background;
    this.normalContainer = normalContainer;
    this.errorDesc = errorDesc;
    this.errorBtn = errorBtn;
    this.dialogContainer = dialogContainer;
    this.warningIcon = warningIcon;
    this.dialogTitleTv = dialogTitleTv;
    this.dialogContentTv = dialogContentTv;
    this.dialogBtn = dialogBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AiOralErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent this inflate call attaches the result, which a merge layout requires,
    // and its children become direct children of parent. Calling inflate twice on one parent adds
    // a second set, and bind then takes the first match for each id in child order.
    inflater.inflate(R.layout.ai_oral_error_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AiOralErrorLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after an early exit from the block it still
    // names the view that was missing.
    int id;
    // The labelled block runs the lookups in a fixed order and breaks out at the first null,
    // skipping the rest. For example, if background and normalContainer are found but errorDesc is
    // not, id is R.id.errorDesc when control reaches the throw.
    missingId: {
      id = R.id.background;
      // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it searches
      // rootView's children and their subtrees, but never rootView itself.
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }
      id = R.id.normalContainer;
      ConstraintLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }
      id = R.id.errorDesc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }
      id = R.id.errorBtn;
      ZButton errorBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }
      id = R.id.dialogContainer;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }
      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }
      id = R.id.dialogTitleTv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }
      id = R.id.dialogContentTv;
      TextView dialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }
      id = R.id.dialogBtn;
      ZButton dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded.
      return new AiOralErrorLayoutBinding(rootView, background, normalContainer, errorDesc, errorBtn, dialogContainer, warningIcon, dialogTitleTv, dialogContentTv, dialogBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, ending in
    // id/errorDesc for the case above, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

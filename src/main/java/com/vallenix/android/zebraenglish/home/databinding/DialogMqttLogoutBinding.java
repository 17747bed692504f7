package com.vallenix.android.zebraenglish.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.Layouts;
import unnamed.ViewIds;

/**
 * Holds the views of the dialog_mqtt_logout layout: a RelativeLayout root, an OK button, a top
 * divider, and a container with a description and title. inflate builds the layout and passes its
 * root to bind. bind looks up the five children in order and throws on the first one that is
 * absent.
 */
public final class DialogMqttLogoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * Typed as a plain View, so any view class in the layout fits.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout ytkfdialogContainer;

  @NonNull
  public final TextView ytkfdialogDesc;

  @NonNull
  public final TextView ytkfdialogTitle;

  private DialogMqttLogoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull View dividerTop, @NonNull LinearLayout ytkfdialogContainer,
      @NonNull TextView ytkfdialogDesc, @NonNull TextView ytkfdialogTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dividerTop = dividerTop;
    this.ytkfdialogContainer = ytkfdialogContainer;
    this.ytkfdialogDesc = ytkfdialogDesc;
    this.ytkfdialogTitle = ytkfdialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMqttLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMqttLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and then added by hand, so bind always gets the layout's
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(Layouts.dialog_mqtt_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMqttLogoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw below.
    missingId: {
      // Setting id before every lookup means that a null result leaves the missing view's id in
      // place for the message.
      id = ViewIds.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = ViewIds.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.ytkfdialog_container;
      LinearLayout ytkfdialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (ytkfdialogContainer == null) {
        break missingId;
      }

      id = ViewIds.ytkfdialog_desc;
      TextView ytkfdialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (ytkfdialogDesc == null) {
        break missingId;
      }

      id = ViewIds.ytkfdialog_title;
      TextView ytkfdialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ytkfdialogTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogMqttLogoutBinding((RelativeLayout) rootView, btnOk, dividerTop,
          ytkfdialogContainer, ytkfdialogDesc, ytkfdialogTitle);
    }
    // Only the first missing view is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

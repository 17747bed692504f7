/*
 * View binding for a second dialog layout with the same five required children, bgView, button,
 * descTv, imgIv and titleTv, under a ConstraintLayout root. inflate loads its own layout resource,
 * and bind locates the children one by one and wraps them with the root in a holder. When a child
 * cannot be found, bind stops at that child and throws an exception that names its resource.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.R;
import com.zebra.android.ui.button.ZButton;

public final class ConanliveAwardDialogPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ZButton button;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView titleTv;

  private ConanliveAwardDialogPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ZButton button, @NonNull TextView descTv, @NonNull ImageView imgIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.button = button;
    this.descTv = descTv;
    this.imgIv = imgIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanliveAwardDialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanliveAwardDialogPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it must be
    // non-null, since addView is called on it afterwards.
    View root = inflater.inflate(R.layout.conanlive_award_dialog_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanliveAwardDialogPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so breaking out at the first null leaves id naming
    // exactly that view; later children are not searched.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.button;
      ZButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.imgIv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ConanliveAwardDialogPhoneBinding((ConstraintLayout) rootView, bgView, button,
          descTv, imgIv, titleTv);
    }
    // The id left by the failed lookup is turned into its full resource name to make the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the login-test layout, exposing a LinearLayout root, a TextView and two
 * EditText fields found by id. Instances come only from bind, reached directly or through either
 * inflate overload. bind yields a binding only if all three views exist under the root; otherwise
 * it throws NullPointerException with the resource name of the first one missing.
 */
package com.vallenix.android.zebraenglish.account.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIdResources;

public final class ActivityLoginTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fetchVerifyCode;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText smsCode;

  private ActivityLoginTestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fetchVerifyCode, @NonNull EditText phone, @NonNull EditText smsCode) {
    this.rootView = rootView;
    this.fetchVerifyCode = fetchVerifyCode;
    this.phone = phone;
    this.smsCode = smsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.vallenix.android.zebraenglish.R.layout.activity_login_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run fetchVerifyCode, then phone, then smsCode; a null at any step leaves the block
    // with id set to that step's view, so if phone is missing, smsCode is never searched.
    missingId: {
      id = ViewIdResources.fetchVerifyCode;
      TextView fetchVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (fetchVerifyCode == null) {
        break missingId;
      }

      id = ViewIdResources.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = ViewIdResources.smsCode;
      EditText smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      return new ActivityLoginTestBinding((LinearLayout) rootView, fetchVerifyCode, phone, smsCode);
    }
    // getResourceName converts the numeric id for the message, and itself throws if the id is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the debug QR code scan layout, whose ConstraintLayout root holds one TextureView, so
 * callers get the texture view as a typed field. inflate creates the layout, optionally adds it to
 * a parent, and passes the root to bind. bind throws an exception naming the id if the TextureView
 * is missing.
 */
package com.vallenix.android.zebraenglish.devtools.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.DebugIds;
import unnamed.DebugLayoutIds;

public final class ActivityDebugQrcodeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextureView scanTexture;

  private ActivityDebugQrcodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView scanTexture) {
    this.rootView = rootView;
    this.scanTexture = scanTexture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the returned view is the layout root that
    // bind expects; attachToParent true requires a non-null parent.
    View root = inflater.inflate(DebugLayoutIds.activity_debug_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugQrcodeScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = DebugIds.scanTexture;
      TextureView scanTexture = ViewBindings.findChildViewById(rootView, id);
      if (scanTexture == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout.
      return new ActivityDebugQrcodeScanBinding((ConstraintLayout) rootView, scanTexture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the conanlive_presentation_content_text layout, a FrameLayout root around one TextView.
 * inflate builds the tree and passes the root to bind, which finds
 * live_presentation_content_text_real_text below the root. It either returns a holder for both
 * views or throws a NullPointerException naming that id.
 */
package com.vallenix.zebra.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.R;

public final class ConanlivePresentationContentTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView livePresentationContentTextRealText;

  private ConanlivePresentationContentTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView livePresentationContentTextRealText) {
    this.rootView = rootView;
    this.livePresentationContentTextRealText = livePresentationContentTextRealText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConanlivePresentationContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConanlivePresentationContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.conanlive_presentation_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConanlivePresentationContentTextBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.live_presentation_content_text_real_text;
      TextView livePresentationContentTextRealText = ViewBindings.findChildViewById(rootView, id);
      if (livePresentationContentTextRealText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout, or ClassCastException is thrown
      // instead of a binding being returned.
      return new ConanlivePresentationContentTextBinding((FrameLayout) rootView,
          livePresentationContentTextRealText);
    }
    // Only one id is checked, so this message can only name
    // live_presentation_content_text_real_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates projection_layout and binds two ViewStubs, projection_mirror_searching_viewstub and
 * projection_tv_searching_viewstub, under a FrameLayout root. inflate builds the tree and
 * optionally attaches it to a parent. bind requires both stubs and throws a NullPointerException
 * naming the first one missing. The stubs stay uninflated until callers inflate them, so this
 * binding gives access only to the placeholders.
 */
package com.zebra.zebraui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LessonLayouts;
import unnamed.ZLoadingViewIds;

public final class ProjectionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the stub itself, not at the view it later inflates. Once ViewStub.inflate runs, the
   * stub leaves the hierarchy, this field still refers to the detached stub, and a second inflate
   * call on it fails.
   */
  @NonNull
  public final ViewStub projectionMirrorSearchingViewstub;

  @NonNull
  public final ViewStub projectionTvSearchingViewstub;

  @NonNull
  public static ProjectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null. With true, parent must be non-null.
    View root = inflater.inflate(LessonLayouts.projection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // bind must run before either stub is inflated, because an inflated stub is no longer in the
    // hierarchy and its id lookup would fail. The mirror stub is checked first and is reported if
    // both are missing.
    missingId: {
      id = ZLoadingViewIds.projection_mirror_searching_viewstub;
      ViewStub projectionMirrorSearchingViewstub = ViewBindings.findChildViewById(rootView, id);
      if (projectionMirrorSearchingViewstub == null) {
        break missingId;
      }

      id = ZLoadingViewIds.projection_tv_searching_viewstub;
      ViewStub projectionTvSearchingViewstub = ViewBindings.findChildViewById(rootView, id);
      if (projectionTvSearchingViewstub == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Any other root type makes bind throw
      // ClassCastException once both stubs are found.
      return new ProjectionLayoutBinding((FrameLayout) rootView, projectionMirrorSearchingViewstub,
          projectionTvSearchingViewstub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ProjectionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub projectionMirrorSearchingViewstub,
      @NonNull ViewStub projectionTvSearchingViewstub) {
    this.rootView = rootView;
    this.projectionMirrorSearchingViewstub = projectionMirrorSearchingViewstub;
    this.projectionTvSearchingViewstub = projectionTvSearchingViewstub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

/*
 * View binding for the share preview dialog layout. It inflates the layout or takes an existing
 * LinearLayout root, finds three required children by id, and keeps them in final fields. Both
 * inflate overloads inflate without attaching, add the root to the parent themselves when asked,
 * and then hand it to bind. bind fails fast if any child is missing.
 */
package com.vallenix.zebraenglish.zebrashare.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class DialogSharePreviewBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ScrollView scrollView;

	@NonNull
	public final ConstraintLayout shareContainer;

	@NonNull
	public final View viewFrame;

	@NonNull
	public static DialogSharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
		// With no parent, the layout params of the root's XML are not resolved against any
		// container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DialogSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflated with attachToRoot false, so the call returns the layout root, not the parent.
		// Attaching is done by hand below.
		View root = inflater.inflate(LayoutIds.dialog_share_preview, parent, false);
		if (attachToParent) {
			// When attachToParent is true, parent must be non-null even though it is annotated
			// Nullable.
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	private DialogSharePreviewBinding(@NonNull LinearLayout rootView,
			@NonNull ScrollView scrollView, @NonNull ConstraintLayout shareContainer,
			@NonNull View viewFrame) {
		this.rootView = rootView;
		this.scrollView = scrollView;
		this.shareContainer = shareContainer;
		this.viewFrame = viewFrame;
	}

	@NonNull
	public static DialogSharePreviewBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup sets id before searching, so a break leaves id naming the first child that
		// was not found.
		missingId: {
			id = ViewIds.scroll_view;
			ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
			if (scrollView == null) {
				break missingId;
			}

			id = ViewIds.share_container;
			ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
			if (shareContainer == null) {
				break missingId;
			}

			id = ViewIds.view_frame;
			View viewFrame = ViewBindings.findChildViewById(rootView, id);
			if (viewFrame == null) {
				break missingId;
			}

			// The root is cast to LinearLayout, so a layout with a different root type throws
			// ClassCastException here.
			return new DialogSharePreviewBinding((LinearLayout) rootView, scrollView, shareContainer,
					viewFrame);
		}
		// getResourceName turns the numeric id into its package:type/name form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		// Lookups stop at the first missing child, so the message names only that one.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * View binding for the HD share dialog layout. It resolves six required children of a LinearLayout
 * root and keeps them in final fields for direct access. Both inflate overloads end in bind, and
 * bind is also the entry point for a root that was inflated elsewhere. The first missing child
 * aborts binding with a NullPointerException that names its resource.
 */
package com.vallenix.zebraenglish.zebrashare.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class HdShareDialogBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final LinearLayout containerActivities;

	@NonNull
	public final LinearLayout containerBg;

	@NonNull
	public final View divider;

	@NonNull
	public final TextView textCancel;

	@NonNull
	public final TextView textTitle;

	@NonNull
	public static HdShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// Passing a null parent means the root's layout params are ignored, and nothing is
		// attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static HdShareDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// attachToRoot is always false, so the return value is the layout's own root. Adding it to
		// the parent is done separately below.
		View root = inflater.inflate(LayoutIds.hd_share_dialog, parent, false);
		if (attachToParent) {
			// When attachToParent is true, a null parent throws here despite the Nullable
			// annotation.
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		// Returns the root that was passed to bind, never the parent it may have been added to.
		return rootView;
	}

	private HdShareDialogBinding(@NonNull LinearLayout rootView,
			@NonNull ConstraintLayout container, @NonNull LinearLayout containerActivities,
			@NonNull LinearLayout containerBg, @NonNull View divider, @NonNull TextView textCancel,
			@NonNull TextView textTitle) {
		this.rootView = rootView;
		this.container = container;
		this.containerActivities = containerActivities;
		this.containerBg = containerBg;
		this.divider = divider;
		this.textCancel = textCancel;
		this.textTitle = textTitle;
	}

	@NonNull
	public static HdShareDialogBinding bind(@NonNull View rootView) {
		int id;
		// The children are checked in layout order, and the first null exits this labeled block
		// with id still holding that child's id.
		missingId: {
			id = ViewIds.container;
			ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
			if (container == null) {
				break missingId;
			}

			id = ViewIds.container_activities;
			LinearLayout containerActivities = ViewBindings.findChildViewById(rootView, id);
			if (containerActivities == null) {
				break missingId;
			}

			id = ViewIds.container_bg;
			LinearLayout containerBg = ViewBindings.findChildViewById(rootView, id);
			if (containerBg == null) {
				break missingId;
			}

			id = ViewIds.divider;
			View divider = ViewBindings.findChildViewById(rootView, id);
			if (divider == null) {
				break missingId;
			}

			id = ViewIds.text_cancel;
			TextView textCancel = ViewBindings.findChildViewById(rootView, id);
			if (textCancel == null) {
				break missingId;
			}

			id = ViewIds.text_title;
			TextView textTitle = ViewBindings.findChildViewById(rootView, id);
			if (textTitle == null) {
				break missingId;
			}

			// Reached only when all six lookups found a view. The cast requires the layout's root
			// to be a LinearLayout.
			return new HdShareDialogBinding((LinearLayout) rootView, container,
					containerActivities, containerBg, divider, textCancel, textTitle);
		}
		// For example, if only text_title is absent, the five earlier lookups succeed and the
		// message ends with that entry's resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

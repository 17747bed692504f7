/*
 * View binding for the share grid panel: a bottom text button and a main container, found under a
 * LinearLayout root. inflate adds the root to a parent only on request and always finishes in
 * bind. bind checks that each required child exists before it builds the binding.
 */
package com.vallenix.zebraenglish.zebrashare.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class LayoutShareGridBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final TextView bottomButton;

	@NonNull
	public final LinearLayout mainContainer;

	@NonNull
	public static LayoutShareGridBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflated without a parent, so the root XML's layout params are not applied.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LayoutShareGridBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing false keeps the return value equal to the layout root, which is what bind
		// expects.
		View root = inflater.inflate(LayoutIds.layout_share_grid, parent, false);
		if (attachToParent) {
			// A null parent with attachToParent true throws at addView.
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	private LayoutShareGridBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomButton,
			@NonNull LinearLayout mainContainer) {
		this.rootView = rootView;
		this.bottomButton = bottomButton;
		this.mainContainer = mainContainer;
	}

	@NonNull
	public static LayoutShareGridBinding bind(@NonNull View rootView) {
		int id;
		// bottom_button is checked before main_container. If both are missing, only bottom_button
		// is reported.
		missingId: {
			id = ViewIds.bottom_button;
			TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
			if (bottomButton == null) {
				break missingId;
			}

			id = ViewIds.main_container;
			LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
			if (mainContainer == null) {
				break missingId;
			}

			// Reached only when both views exist. The root must be a LinearLayout or the cast
			// throws.
			return new LayoutShareGridBinding((LinearLayout) rootView, bottomButton,
					mainContainer);
		}
		// The numeric id is turned into its resource name so the exception text identifies the
		// missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

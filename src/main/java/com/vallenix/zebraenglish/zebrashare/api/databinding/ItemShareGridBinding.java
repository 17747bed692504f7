/*
 * View binding for a share grid item: one image and one text, found inside a LinearLayout root.
 * The inflate overloads inflate the item, optionally add it to a parent, and then call bind. bind
 * can also wrap a view that was inflated elsewhere, such as an item view in a list. If a required
 * child is absent, binding throws instead of returning a partly filled object.
 */
package com.vallenix.zebraenglish.zebrashare.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class ItemShareGridBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView shareGridImage;

	@NonNull
	public final TextView shareGridText;

	@NonNull
	public static ItemShareGridBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates a detached item, with no parent used to resolve its layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemShareGridBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Always inflated detached, so the returned view is the item root. Adding it to the parent
		// happens only when attachToParent is true.
		View root = inflater.inflate(LayoutIds.item_share_grid, parent, false);
		if (attachToParent) {
			// A null parent combined with attachToParent true throws here.
			parent.addView(root);
		}
		return bind(root);
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	private ItemShareGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView shareGridImage,
			@NonNull TextView shareGridText) {
		this.rootView = rootView;
		this.shareGridImage = shareGridImage;
		this.shareGridText = shareGridText;
	}

	@NonNull
	public static ItemShareGridBinding bind(@NonNull View rootView) {
		int id;
		// The image is looked up first, then the text. Whichever lookup fails first leaves its id
		// in id for the error message.
		missingId: {
			id = ViewIds.share_grid_image;
			ImageView shareGridImage = ViewBindings.findChildViewById(rootView, id);
			if (shareGridImage == null) {
				break missingId;
			}

			id = ViewIds.share_grid_text;
			TextView shareGridText = ViewBindings.findChildViewById(rootView, id);
			if (shareGridText == null) {
				break missingId;
			}

			// A root that is not a LinearLayout fails this cast with ClassCastException.
			return new ItemShareGridBinding((LinearLayout) rootView, shareGridImage, shareGridText);
		}
		// The message names the first missing view's resource, so a second missing view goes
		// unreported until the first is restored.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

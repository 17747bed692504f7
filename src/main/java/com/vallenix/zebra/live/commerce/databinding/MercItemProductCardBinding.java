/*
 * View binding for the product card layout, exposing its description, image, price, quick-buy and
 * title views. bind resolves the five children one by one and fails with a NullPointerException
 * naming the first id it cannot find. inflate attaches the layout to the given parent and binds
 * that parent, making it the root.
 */
package com.vallenix.zebra.live.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.zebra.live.commerce.R;

import java.util.Objects;

public final class MercItemProductCardBinding implements ViewBinding {
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView quickBuy;
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView title;

    /**
     * Reached only through bind, after all five lookups have succeeded.
     */
    private MercItemProductCardBinding(@NonNull View rootView, @NonNull TextView desc, @NonNull ImageView image, @NonNull TextView price, @NonNull TextView quickBuy, @NonNull TextView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.image = image;
        this.price = price;
        this.quickBuy = quickBuy;
        this.title = title;
    }

    @NonNull
    public static MercItemProductCardBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so after a failed lookup it still holds the id
        // that was not found.
        int id = R.id.desc;
        TextView desc = (TextView) ViewBindings.findChildViewById(view, id);
        if (desc != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.price;
                TextView price = (TextView) ViewBindings.findChildViewById(view, id);
                if (price != null) {
                    id = R.id.quickBuy;
                    TextView quickBuy = (TextView) ViewBindings.findChildViewById(view, id);
                    if (quickBuy != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                        if (title != null) {
                            return new MercItemProductCardBinding(view, desc, image, price, quickBuy, title);
                        }
                    }
                }
            }
        }
        // For example, if quickBuy is missing, the chain stops at that step and the exception
        // message carries the name of R.id.quickBuy.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static MercItemProductCardBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // Attaching to the parent means bind(viewGroup) below finds the new children under the
        // parent.
        layoutInflater.inflate(R.layout.merc_item_product_card, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The view given to bind; when created by inflate this is the parent passed in.
        return this.rootView;
    }
}

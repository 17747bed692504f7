/*
 * View binding for the goods info item layout, holding the activity text, buy-now button, icon,
 * name and price views found under a root view. bind looks up each child by id in a fixed order
 * and throws as soon as one is missing. inflate adds the layout into a parent and then binds that
 * parent, so the parent becomes the binding's root.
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

public final class MercGoodsInfoItemViewBinding implements ViewBinding {
    @NonNull
    public final TextView activityContent;
    @NonNull
    public final TextView buyNowButton;
    @NonNull
    public final ImageView goodsInfoIcon;
    @NonNull
    public final TextView goodsInfoName;
    @NonNull
    public final TextView goodsInfoPrice;
    @NonNull
    private final View rootView;

    /**
     * Private, so instances come only from bind, which ensures every field is non-null.
     */
    private MercGoodsInfoItemViewBinding(@NonNull View rootView, @NonNull TextView activityContent, @NonNull TextView buyNowButton, @NonNull ImageView goodsInfoIcon, @NonNull TextView goodsInfoName, @NonNull TextView goodsInfoPrice) {
        this.rootView = rootView;
        this.activityContent = activityContent;
        this.buyNowButton = buyNowButton;
        this.goodsInfoIcon = goodsInfoIcon;
        this.goodsInfoName = goodsInfoName;
        this.goodsInfoPrice = goodsInfoPrice;
    }

    @NonNull
    public static MercGoodsInfoItemViewBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so when the chain falls through it names the
        // first missing view.
        int id = R.id.activity_content;
        TextView activityContent = (TextView) ViewBindings.findChildViewById(view, id);
        if (activityContent != null) {
            id = R.id.buy_now_button;
            TextView buyNowButton = (TextView) ViewBindings.findChildViewById(view, id);
            if (buyNowButton != null) {
                id = R.id.goods_info_icon;
                ImageView goodsInfoIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (goodsInfoIcon != null) {
                    id = R.id.goods_info_name;
                    TextView goodsInfoName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (goodsInfoName != null) {
                        id = R.id.goods_info_price;
                        TextView goodsInfoPrice = (TextView) ViewBindings.findChildViewById(view, id);
                        if (goodsInfoPrice != null) {
                            return new MercGoodsInfoItemViewBinding(view, activityContent, buyNowButton, goodsInfoIcon, goodsInfoName, goodsInfoPrice);
                        }
                    }
                }
            }
        }
        // For example, if buy_now_button is absent, id still equals R.id.buy_now_button here and
        // the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static MercGoodsInfoItemViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // The layout is attached to viewGroup, so bind searches for its children inside the parent
        // itself.
        layoutInflater.inflate(R.layout.merc_goods_info_item_view, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // The view passed to bind; after inflate this is the parent group, not a view created from
        // the layout.
        return this.rootView;
    }
}

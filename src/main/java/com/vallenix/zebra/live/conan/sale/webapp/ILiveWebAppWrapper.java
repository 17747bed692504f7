package com.vallenix.zebra.live.conan.sale.webapp;

import com.vallenix.zebra.live.conan.sale.webapp.interfaces.GoodsListWebviewCaller;
import com.vallenix.zebra.live.conan.sale.webapp.interfaces.PurchaseWebviewCaller;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * What the sale room's modules do with its two web pages: the goods list and the purchase page.
 */
public interface ILiveWebAppWrapper {
    boolean onBackPress();

    @Nullable
    GoodsListWebviewCaller getGoodsListWebviewCaller();

    @Nullable
    PurchaseWebviewCaller getPurchaseWebviewCaller();

    void hidePurchaseWebview();

    void displayPurchaseWebview();

    void replacePurchaseWebviewUrl(@NotNull String url);

    void loadPurchaseWebappOnlyOnce(@NotNull String url);

    void loadGoodsListWebappOnlyOnce(@NotNull String url);
}

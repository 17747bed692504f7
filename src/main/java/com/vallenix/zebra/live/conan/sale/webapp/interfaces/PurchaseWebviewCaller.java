package com.vallenix.zebra.live.conan.sale.webapp.interfaces;

/**
 * Calls from the client to the purchase page; the room's wrapper hands it out.
 */
public interface PurchaseWebviewCaller {
}

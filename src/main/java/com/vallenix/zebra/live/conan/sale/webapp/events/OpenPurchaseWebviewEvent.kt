package com.vallenix.zebra.live.conan.sale.webapp.events

/** Asks the sale room to show its purchase page at this address. */
class OpenPurchaseWebviewEvent(val url: String)

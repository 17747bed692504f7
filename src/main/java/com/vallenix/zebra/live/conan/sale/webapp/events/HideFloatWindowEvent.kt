package com.vallenix.zebra.live.conan.sale.webapp.events

/** Asks the sale room to hide the float window. */
class HideFloatWindowEvent

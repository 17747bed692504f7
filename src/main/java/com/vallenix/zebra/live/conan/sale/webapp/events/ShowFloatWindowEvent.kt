package com.vallenix.zebra.live.conan.sale.webapp.events

/** Asks the sale room to show the streamer's video in the float window. */
class ShowFloatWindowEvent

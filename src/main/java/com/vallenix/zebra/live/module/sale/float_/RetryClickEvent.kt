package com.vallenix.zebra.live.module.sale.float_

/** Posted when the user taps retry on the room's connection error. */
class RetryClickEvent

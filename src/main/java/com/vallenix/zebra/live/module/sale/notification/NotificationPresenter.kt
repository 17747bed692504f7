package com.vallenix.zebra.live.module.sale.notification

/**
 * The sale room's notification module; the room's module holder names it and nothing in the room calls it yet.
 */
class NotificationPresenter

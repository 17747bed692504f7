package com.vallenix.zebra.live.module.sale.livetask

/**
 * The sale room's task module; the room's module holder makes it and nothing in the room calls it yet.
 */
class LiveTaskPresenter

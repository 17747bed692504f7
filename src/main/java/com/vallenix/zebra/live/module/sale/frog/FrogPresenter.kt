package com.vallenix.zebra.live.module.sale.frog

/**
 * The sale room's logging module; the room's module holder names it and nothing in the room calls it yet.
 */
class FrogPresenter

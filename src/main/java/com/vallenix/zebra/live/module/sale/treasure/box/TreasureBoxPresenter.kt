package com.vallenix.zebra.live.module.sale.treasure.box

/**
 * The sale room's treasure box module; the room's module holder names it and nothing in the room calls it yet.
 */
class TreasureBoxPresenter

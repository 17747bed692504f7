package com.vallenix.zebra.live.module.sale.treasure.board

/**
 * The sale room's lottery board module; the room's module holder names it and nothing in the room calls it yet.
 */
class TreasureBoardPresenter

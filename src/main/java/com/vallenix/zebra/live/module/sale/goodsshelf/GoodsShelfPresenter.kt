package com.vallenix.zebra.live.module.sale.goodsshelf

/**
 * The sale room's goods shelf module; the room's module holder names it and nothing in the room calls it yet.
 */
class GoodsShelfPresenter

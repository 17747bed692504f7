package com.vallenix.zebra.live.module.sale.bulletscreen

/**
 * The sale room's bullet screen module; the room's module holder names it and nothing in the room calls it yet.
 */
class BulletScreenPresenter

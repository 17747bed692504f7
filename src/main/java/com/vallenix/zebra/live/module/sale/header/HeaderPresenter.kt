package com.vallenix.zebra.live.module.sale.header

/**
 * The sale room's header module (room name, avatar, audience); the room's module holder names it and nothing in the room calls it yet.
 */
class HeaderPresenter : HeaderContract.IPresenter

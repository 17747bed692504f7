package com.vallenix.zebra.live.module.sale.whitelist

/**
 * The sale room's white list module; the room's module holder makes it and nothing in the room calls it yet.
 */
class WhiteListPresenter

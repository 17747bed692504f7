package com.vallenix.zebra.live.module.sale.chat

/**
 * The sale room's chat module; the room's module holder names it and nothing in the room calls it yet.
 */
class SaleLiveChatPresenter

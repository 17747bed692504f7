package com.vallenix.zebra.live.module.sale.teachervideo.subscribe

/**
 * The answer of SubscribeApi's subscribe and unsubscribe calls.
 */
class SubscribeState

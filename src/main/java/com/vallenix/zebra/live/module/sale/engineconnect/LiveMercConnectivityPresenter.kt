package com.vallenix.zebra.live.module.sale.engineconnect

/**
 * The sale room's connectivity module; the room's module holder names it and nothing in the room calls it yet.
 */
class LiveMercConnectivityPresenter

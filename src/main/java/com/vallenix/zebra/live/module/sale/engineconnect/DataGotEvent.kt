package com.vallenix.zebra.live.module.sale.engineconnect

/** Posted once the sale room has its episode (in the room bundle). */
class DataGotEvent

package com.vallenix.zebra.live.module.sale.engineconnect

/** Posted when the room's show starts later: how long is left until it starts. */
class EngineTimeEvent(val waitingTimeInMs: Long)

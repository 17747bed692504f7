package com.vallenix.zebra.live.module.sale.engineconnect

/** Posted when the room stops its engine: the streamer's video must not connect again. */
class StopEngineEvent

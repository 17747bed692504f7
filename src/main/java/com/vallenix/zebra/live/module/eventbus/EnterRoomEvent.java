package com.vallenix.zebra.live.module.eventbus;

/**
 * Posted on the EventBus once, when the user has entered the room.
 */
public class EnterRoomEvent {
}

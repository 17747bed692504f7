/*
 * Wraps one integer room status in a public field, which the constructor always sets.
 */
package com.vallenix.zebra.live.module.oral.bigface;

public class RoomStatusEvent {
    public int status = 0;

    public RoomStatusEvent(int status) {
        this.status = status;
    }
}

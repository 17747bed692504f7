package com.vallenix.zebra.live.engine;

/**
 * What the engine needs to join a room: the room and the user, and the signalling server's address.
 */
public class Ticket {
    public final long roomId;
    public final int userId;
    public final String serverHost;

    public Ticket(long roomId, int userId, String serverHost) {
        this.roomId = roomId;
        this.userId = userId;
        this.serverHost = serverHost;
    }

    @Override
    public String toString() {
        return "Ticket{roomId=" + roomId + ", userId=" + userId + ", serverHost='" + serverHost + "'}";
    }
}

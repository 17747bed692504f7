/*
 * Keeps the current live room id and replay flag in static fields. It turns them into the common
 * roomId and roomType pairs that are attached to live log events.
 */
package com.vallenix.zebra.live;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class ConanLiveClogParamHolder {

    @NotNull
    public static final ConanLiveClogParamHolder INSTANCE = new ConanLiveClogParamHolder();
    /**
     * -1 marks that no room is set; reset restores this value.
     */
    private static int roomId = -1;
    private static boolean isReplay;

    private ConanLiveClogParamHolder() {
    }

    public final int getRoomId() {
        return roomId;
    }

    @NotNull
    public final Pair<String, Object>[] commonParams() {
        // Built fresh on each call. For example, roomId 7 with isReplay false gives roomId=7 and
        // roomType=live.
        return new Pair[]{
                new Pair("roomId", Integer.valueOf(roomId)),
                new Pair("roomType", isReplay ? "replay" : "live")
        };
    }

    public final boolean isReplay() {
        return isReplay;
    }

    public static void reset() {
        roomId = -1;
        isReplay = false;
    }

    public final void setReplay(boolean replay) {
        isReplay = replay;
    }

    public final void setRoomId(int id) {
        roomId = id;
    }
}

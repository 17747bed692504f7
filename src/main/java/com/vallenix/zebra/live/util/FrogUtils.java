/*
 * Builds key/value extras as kotlin Pair arrays and sends them, with an event name, through
 * LiveAndroid.getSupports().sendFrog. Each overload uses a fixed set of keys, and numbers are
 * turned into text with String.valueOf. Where it is needed, the user id is read from the same
 * supports object at the moment of the call.
 */
package com.vallenix.zebra.live.util;

import com.vallenix.zebra.live.LiveAndroid;

import kotlin.Pair;

public class FrogUtils {

    /**
     * Sends only the current user id as the extra.
     */
    public static void sendFrog(String event) {
        Pair[] extra = new Pair[]{
                new Pair<>("userid", String.valueOf(LiveAndroid.getSupports().getUserId())),
        };
        LiveAndroid.getSupports().sendFrog(event, extra);
    }

    public static void sendFrog(String event, int roomId, long duration) {
        Pair[] extra;
        // The duration key is added only when duration is positive. For example, (event, 12, 0)
        // sends just roomid=12, and (event, 12, 30) also sends duration=30.
        if (duration > 0) {
            extra = new Pair[]{
                    new Pair<>("roomid", String.valueOf(roomId)),
                    new Pair<>("duration", String.valueOf(duration)),
            };
        } else {
            extra = new Pair[]{
                    new Pair<>("roomid", String.valueOf(roomId)),
            };
        }
        LiveAndroid.getSupports().sendFrog(event, extra);
    }

    /**
     * Follows the same duration rule as the overload above, and always appends source. A null
     * source is stored in the Pair as null.
     */
    public static void sendFrog(String event, int roomId, long duration, String source) {
        Pair[] extra;
        if (duration > 0) {
            extra = new Pair[]{
                    new Pair<>("roomid",   String.valueOf(roomId)),
                    new Pair<>("duration", String.valueOf(duration)),
                    new Pair<>("source", source),
            };
        } else {
            extra = new Pair[]{
                    new Pair<>("roomid", String.valueOf(roomId)),
                    new Pair<>("source", source),
            };
        }
        LiveAndroid.getSupports().sendFrog(event, extra);
    }

    /**
     * Unlike the three-argument overload, time is sent even when it is zero or negative, together
     * with the user id and the numeric type.
     */
    public static void sendFrog(String event, int roomId, long time, int type) {
        Pair[] extra = new Pair[]{
                new Pair<>("userid", String.valueOf(LiveAndroid.getSupports().getUserId())),
                new Pair<>("roomid", String.valueOf(roomId)),
                new Pair<>("time",   String.valueOf(time)),
                new Pair<>("type",   String.valueOf(type)),
        };
        LiveAndroid.getSupports().sendFrog(event, extra);
    }

    // 申请弹窗左右按钮
    public static void sendFrogApplyDialog(String event, int type){
        // Sends the user id plus btn_type as the decimal text of type; for example, 1 becomes "1".
        Pair[] extra = new Pair[]{
                    new Pair<>("userid", String.valueOf(LiveAndroid.getSupports().getUserId())),
                    new Pair<>("btn_type",   String.valueOf(type)),
            };
        LiveAndroid.getSupports().sendFrog(event, extra);
    }

    /**
     * Sends both ids as long text and keyform under the key "keyfrom". The user id is not included
     * in this event.
     */
    public static void sendFrogOral(String event, long classroomId, long liveroomId, int keyform) {
        Pair[] extra = new Pair[] {
                new Pair<>("classroomid", String.valueOf(classroomId)),
                new Pair<>("liveroomid", String.valueOf(liveroomId)),
                new Pair<>("keyfrom", String.valueOf(keyform)),
        };
        LiveAndroid.getSupports().sendFrog(event, extra);

    }

}

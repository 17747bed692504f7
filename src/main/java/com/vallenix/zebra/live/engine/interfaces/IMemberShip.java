package com.vallenix.zebra.live.engine.interfaces;

/**
 * Who is in the room.
 */
public interface IMemberShip {

    boolean isTeacherInRoom();
}

package com.vallenix.zebra.live.room.roominterface;

/**
 * The state of one room (its info, pages and stages) that the room's modules share.
 */
public interface IRoom {
}

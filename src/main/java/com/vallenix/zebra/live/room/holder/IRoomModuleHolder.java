package com.vallenix.zebra.live.room.holder;

/**
 * Holds a room's modules in fields marked with the room annotations; the room's module processor
 * reads them.
 */
public interface IRoomModuleHolder {
}

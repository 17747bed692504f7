package com.vallenix.zebra.live.room.roominterface;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.vallenix.zebra.live.room.RoomBundle;
import com.vallenix.zebra.live.room.RoomExtra;
import com.vallenix.zebra.live.room.RoomMessageHandler;
import com.vallenix.zebra.live.service.RoomMediator;

/**
 * What the modules of one room share: the room, its launch bundle, its settings, the services the
 * modules provide to each other and the room's message handler. It follows the room activity's
 * lifecycle.
 */
public interface RoomInterface<T extends IRoom> extends DefaultLifecycleObserver {

    T getRoom();

    RoomBundle getRoomBundle();

    RoomExtra getRoomExtra();

    RoomMediator getRoomMediator();

    RoomMessageHandler getRoomMessageHandler();

    void release();
}

package com.vallenix.zebra.live.common.mvp;

import android.os.Message;

import com.vallenix.zebra.live.engine.lecture.common.Role;
import com.vallenix.zebra.live.room.RoomMessageHandler;
import com.vallenix.zebra.live.room.roominterface.RoomInterface;

/**
 * Base of the room modules' presenters. The room's module processor hands each one the room
 * interface; the room message handler passes the room's messages to handleMessage.
 */
public abstract class BaseP<V extends IBaseV> implements IBaseP<V>, RoomMessageHandler.IRoomMessageHandler {

    private V v;
    private RoomInterface roomInterface;

    public abstract Class<V> getViewClass();

    @Override
    public void attach(V view) {
        this.v = view;
    }

    @Override
    public void detach() {
        this.v = null;
    }

    public V getV() {
        return v;
    }

    public boolean isAttached() {
        return v != null;
    }

    public RoomInterface getRoomInterface() {
        return roomInterface;
    }

    public void setRoomInterface(RoomInterface roomInterface) {
        this.roomInterface = roomInterface;
    }

    /**
     * Whether the room was opened in the admin role (the launcher's "role" extra), to watch a
     * class rather than take part.
     */
    public boolean isAdmin() {
        return roomInterface != null
                && roomInterface.getRoomBundle().getBundle().getInt("role", Role.STUDENT) == Role.ADMIN;
    }

    /**
     * A service that another module of the same room provides, or null.
     */
    public <T> T getService(Class<T> serviceClass) {
        return roomInterface == null ? null : roomInterface.getRoomMediator().service(serviceClass);
    }

    @Override
    public void handleMessage(Message msg) {
    }
}

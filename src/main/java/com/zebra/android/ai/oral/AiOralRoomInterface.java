/*
 * Adapts an AiOralRoom configuration and a message handler to the RoomInterface contract. The
 * constructor creates a RoomBundle from the optional Bundle, plus a fresh RoomExtra and
 * RoomMediator, exactly once. Each getter then returns that same instance for the object's
 * lifetime.
 */
package com.zebra.android.ai.oral;

import android.os.Bundle;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.zebra.live.room.RoomBundle;
import com.vallenix.zebra.live.room.RoomExtra;
import com.vallenix.zebra.live.room.RoomMessageHandler;
import com.vallenix.zebra.live.room.roominterface.IRoom;
import com.vallenix.zebra.live.room.roominterface.RoomInterface;
import com.vallenix.zebra.live.service.RoomMediator;
import com.zebra.android.ai.oral.data.AiOralRoom;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ParamCheck;

@StabilityInferred(parameters = 0)
public final class AiOralRoomInterface implements RoomInterface {

    @NotNull
    public final AiOralRoom room;
    @NotNull
    public final RoomBundle roomBundle;
    @NotNull
    public final RoomExtra roomExtra;
    @NotNull
    public final RoomMediator roomMediator;
    @NotNull
    public final RoomMessageHandler messageHandler;

    /**
     * roomConfig and messageHandler are checked before any field is set, so a null for either
     * throws here. bundle may be null and goes to RoomBundle unchecked.
     */
    public AiOralRoomInterface(@NotNull AiOralRoom roomConfig, @Nullable Bundle bundle, @NotNull RoomMessageHandler messageHandler) {
        ParamCheck.checkNotNull(roomConfig, "roomConfig");
        ParamCheck.checkNotNull(messageHandler, "messageHandler");
        this.room = roomConfig;
        this.messageHandler = messageHandler;
        this.roomBundle = new RoomBundle(bundle);
        this.roomExtra = new RoomExtra();
        this.roomMediator = new RoomMediator();
    }

    @Override
    public IRoom getRoom() {
        return this.room;
    }

    @Override
    @NotNull
    public RoomBundle getRoomBundle() {
        return this.roomBundle;
    }

    @Override
    @NotNull
    public RoomExtra getRoomExtra() {
        return this.roomExtra;
    }

    @Override
    @NotNull
    public RoomMediator getRoomMediator() {
        return this.roomMediator;
    }

    @Override
    @NotNull
    public RoomMessageHandler getRoomMessageHandler() {
        return this.messageHandler;
    }

    @Override
    public void release() {
        // Only the message handler gets a release call here; room, bundle, extra and mediator are
        // left as they are.
        this.messageHandler.release();
    }
}

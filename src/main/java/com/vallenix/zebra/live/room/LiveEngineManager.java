package com.vallenix.zebra.live.room;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.zebra.live.engine.ILiveControllerCallback;
import com.vallenix.zebra.live.engine.ILiveEngineCtrl;
import com.vallenix.zebra.live.engine.Ticket;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a live room's engine: the room's modules give it their engine callbacks, the room starts
 * it with the room's ticket, and it stops with the room.
 */
public class LiveEngineManager implements DefaultLifecycleObserver {

    private ILiveEngineCtrl liveEngineCtrl;
    private final List<ILiveControllerCallback> callbacks = new ArrayList<>();

    public void setLiveEngineCtrl(ILiveEngineCtrl liveEngineCtrl) {
        this.liveEngineCtrl = liveEngineCtrl;
        for (ILiveControllerCallback callback : callbacks) {
            liveEngineCtrl.addCallBack(callback);
        }
    }

    public ILiveEngineCtrl getLiveEngineCtrl() {
        return liveEngineCtrl;
    }

    public void addCallback(ILiveControllerCallback callback) {
        if (callback == null || callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
        if (liveEngineCtrl != null) {
            liveEngineCtrl.addCallBack(callback);
        }
    }

    /**
     * Joins the room of the ticket; false when there is no engine or it could not connect.
     */
    public boolean start(Ticket ticket) {
        return liveEngineCtrl != null && liveEngineCtrl.init(ticket);
    }

    public void stop() {
        if (liveEngineCtrl != null) {
            liveEngineCtrl.stop();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stop();
    }
}

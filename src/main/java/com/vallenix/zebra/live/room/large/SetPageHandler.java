/*
 * Runs page turns on the main thread: a sender posts message 111 with the page in arg1, and
 * handleMessage forwards it to the keynote page handler.
 */
package com.vallenix.zebra.live.room.large;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.vallenix.zebra.live.module.keynote.mvp.KeynoteContract;

/**
 * Turns the room to the page in arg1 of a delayed message 111.
 */
public class SetPageHandler extends Handler {

    private final KeynoteContract.IPageHandler pageHandler;

    public SetPageHandler(KeynoteContract.IPageHandler pageHandler) {
        super(Looper.getMainLooper());
        this.pageHandler = pageHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other messages, and a missing page handler, are ignored.
        if (msg.what == 111 && pageHandler != null) {
            pageHandler.turn2Page(msg.arg1);
        }
    }
}

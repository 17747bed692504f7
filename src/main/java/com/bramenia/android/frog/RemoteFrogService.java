/*
 * Binder stub that passes each IFrogService call on to the static Frog logger. Null text or data
 * is dropped before it reaches Frog, and flush is forwarded unchanged.
 */
package com.bramenia.android.frog;

import android.os.RemoteException;

import com.bramenia.android.frog.model.FrogData;

import org.jetbrains.annotations.Nullable;

public final class RemoteFrogService extends IFrogService.Stub {
    @Override
    public void logText(@Nullable String text) throws RemoteException {
        // A null from a remote caller returns at once, so Frog.logText only ever receives non-null
        // text.
        if (text == null) {
            return;
        }
        Frog.logText(text);
    }

    @Override
    public void logData(@Nullable FrogData data) {
        if (data == null) {
            return;
        }
        Frog.logData(data);
    }

    @Override
    public void flush() {
        Frog.flush();
    }

    @Override
    public void logBinaryText(@Nullable String text) throws RemoteException {
        if (text == null) {
            return;
        }
        Frog.logBinaryText(text);
    }
}

/*
 * Defines the calls other processes make to log through the main process, and the Binder plumbing
 * behind them. A caller gets an IFrogService from Stub.asInterface; across processes that is a
 * Proxy, which writes the interface token and arguments into a Parcel and transacts by code. The
 * main process's Stub subclass checks the token in onTransact, reads the arguments in the same
 * order and calls its own implementation. Codes and argument layout must match on both sides.
 */
package com.bramenia.android.frog;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bramenia.android.frog.model.FrogData;

/**
 * Frog's interface between processes: other processes of the app log through the main one.
 */
public interface IFrogService extends IInterface {
    void logText(String text) throws RemoteException;

    void logData(FrogData data) throws RemoteException;

    void flush() throws RemoteException;

    void logBinaryText(String text) throws RemoteException;

    /** The main process's side. */
    abstract class Stub extends Binder implements IFrogService {
        /**
         * Written first by the proxy and checked by enforceInterface; queryLocalInterface also
         * finds a local Stub by it.
         */
        private static final String DESCRIPTOR = "com.bramenia.android.frog.IFrogService";
        static final int LOG_TEXT = IBinder.FIRST_CALL_TRANSACTION;
        static final int LOG_DATA = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int FLUSH = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int LOG_BINARY_TEXT = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process returns
            // it directly and no parcel is used.
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind binder: itself in the same process, a proxy from another. */
        public static IFrogService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IFrogService) {
                return (IFrogService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The framework asks for the descriptor with this code, and it is answered without
            // reading data.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // The four codes are consecutive, so this range covers exactly LOG_TEXT through
            // LOG_BINARY_TEXT; other codes get Binder's default handling.
            if (code < LOG_TEXT || code > LOG_BINARY_TEXT) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case LOG_TEXT:
                    logText(data.readString());
                    break;
                case LOG_DATA:
                    // A leading int flags presence: 0 means the proxy sent null; otherwise a
                    // FrogData parcel follows.
                    logData(data.readInt() != 0 ? FrogData.CREATOR.createFromParcel(data) : null);
                    break;
                case FLUSH:
                    flush();
                    break;
                // Only LOG_BINARY_TEXT reaches here, since the range check has excluded every
                // other code.
                default:
                    logBinaryText(data.readString());
                    break;
            }
            // Lets the proxy's readException return normally.
            reply.writeNoException();
            return true;
        }

        private static final class Proxy implements IFrogService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, String text, FrogData frogData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The layout per code mirrors onTransact: LOG_DATA gets a presence int and the
                    // parcel, FLUSH gets nothing, and the text codes get one string.
                    if (code == LOG_DATA) {
                        data.writeInt(frogData != null ? 1 : 0);
                        if (frogData != null) {
                            frogData.writeToParcel(data, 0);
                        }
                    } else if (code != FLUSH) {
                        data.writeString(text);
                    }
                    // Flags 0 make the call synchronous, so the caller waits until the main
                    // process has handled it.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void logText(String text) throws RemoteException {
                call(LOG_TEXT, text, null);
            }

            @Override
            public void logData(FrogData data) throws RemoteException {
                call(LOG_DATA, null, data);
            }

            @Override
            public void flush() throws RemoteException {
                call(FLUSH, null, null);
            }

            @Override
            public void logBinaryText(String text) throws RemoteException {
                call(LOG_BINARY_TEXT, text, null);
            }
        }
    }
}

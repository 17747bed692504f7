/*
 * Defines a two-call binder interface with a local stub and a remote proxy. The proxy writes the
 * descriptor token and sends a transaction code; the stub checks the token and sends the code to
 * stopRecord or onRecordFinish. The stub's stopRecord calls onRecordFinish, so a subclass must
 * supply only onRecordFinish.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The moment recorder's binder interface across processes: the recording process is told to stop,
 * and the app hears that a recording finished.
 */
public interface MomentAidlInterface extends IInterface {
    String DESCRIPTOR = "com.vallenix.android.zebraenglish.moment.IMomentAidlInterface";

    void stopRecord() throws RemoteException;

    void onRecordFinish() throws RemoteException;

    abstract class MomentAidlStub extends Binder implements MomentAidlInterface {
        /**
         * The stub and proxy share these codes: stopping is the first user transaction and
         * finishing is the next.
         */
        public static final int code = IBinder.FIRST_CALL_TRANSACTION;
        public static final int finishCode = IBinder.FIRST_CALL_TRANSACTION + 1;

        public MomentAidlStub() {
            // Registers this stub under DESCRIPTOR, so a lookup in the same process gets the
            // object itself.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Stopping is a finish seen from this side. */
        @Override
        public void stopRecord() throws RemoteException {
            onRecordFinish();
        }

        @Override
        protected boolean onTransact(int transaction, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (transaction == code || transaction == finishCode) {
                // Throws a SecurityException when the parcel's token is not DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                if (transaction == code) {
                    stopRecord();
                } else {
                    onRecordFinish();
                }
                // One-way calls have no reply parcel, so nothing is written for them.
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
            // Any other code is left to Binder's own handling.
            return super.onTransact(transaction, data, reply, flags);
        }

        /** The interface of a binder in another process. */
        public static final class Proxy implements MomentAidlInterface {
            /**
             * Has no constructor, so it must be set before any call.
             */
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void stopRecord() throws RemoteException {
                call(code);
            }

            @Override
            public void onRecordFinish() throws RemoteException {
                call(finishCode);
            }

            private void call(int transaction) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes the call block until the other process replies.
                    remote.transact(transaction, data, reply, 0);
                    // Rethrows an exception that the stub wrote; after writeNoException it returns
                    // normally.
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

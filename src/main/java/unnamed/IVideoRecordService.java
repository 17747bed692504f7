/*
 * Declares one remote call, finishRecording, and a Stub that turns an incoming binder transaction
 * with the matching code into a local call on it. The Stub registers itself under DESCRIPTOR and
 * checks that token on each transaction before calling.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The video record service's binder: a caller tells it that the recording is finished. */
public interface IVideoRecordService extends IInterface {
    String DESCRIPTOR = "com.vallenix.zebraenglish.moment.common.service.IVideoRecordService";

    void finishRecording() throws RemoteException;

    abstract class Stub extends Binder implements IVideoRecordService {
        public static final int TRANSACTION_finishRecording = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_finishRecording) {
                // A parcel that does not start with DESCRIPTOR is rejected with an exception, so
                // finishRecording never runs for it.
                data.enforceInterface(DESCRIPTOR);
                finishRecording();
                // reply is null for one-way calls, so nothing is written back then.
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
            // Any other code, including Binder's own, is left to the base class.
            return super.onTransact(code, data, reply, flags);
        }
    }
}

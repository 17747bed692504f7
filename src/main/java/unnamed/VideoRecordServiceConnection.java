/*
 * Binds a video record service into the static fields of VideoRecordServiceHelper. On connection
 * the binder is turned into a MomentAidlInterface, stored in recordService and logged, and the
 * helper is subscribed to the default EventBus. On disconnection the stored interface is dropped,
 * the bound flag is cleared and the helper is unsubscribed, so other code reading recordService
 * sees null once the service is gone.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.vallenix.zebraenglish.moment.common.utils.VideoRecordServiceHelper;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class VideoRecordServiceConnection implements ServiceConnection {
    @Override // android.content.ServiceConnection
    public final void onServiceConnected(@Nullable ComponentName name, @Nullable IBinder service) {
        VideoRecordServiceHelper videoRecordServiceHelper = VideoRecordServiceHelper.INSTANCE;
        int stubCode = MomentAidlInterface.MomentAidlStub.code;
        MomentAidlInterface asInterface;
        // A null binder leaves no interface to store, so recordService becomes null.
        if (service == null) {
            asInterface = null;
        } else {
            IInterface localInterface = service.queryLocalInterface("com.vallenix.android.zebraenglish.moment.IMomentAidlInterface");
            // A local implementation found under the interface descriptor is used directly.
            // Anything else gets a proxy that sends calls through the binder.
            if (localInterface != null && localInterface instanceof MomentAidlInterface) {
                asInterface = (MomentAidlInterface) localInterface;
            } else {
                // Binder from another process: wrap it in a proxy
                MomentAidlInterface.MomentAidlStub.Proxy proxy = new MomentAidlInterface.MomentAidlStub.Proxy();
                asInterface = proxy;
                proxy.remote = service;
            }
        }
        VideoRecordServiceHelper.recordService = asInterface;
        // Registering an EventBus subscriber that is already registered throws, so the check lets
        // repeated connections pass safely.
        if (!EventBus.getDefault().isRegistered(videoRecordServiceHelper)) {
            EventBus.getDefault().register(videoRecordServiceHelper);
        }
        Forest logTree = TreeLogger.tree;
        logTree.tag("VideoRecordSH").info(" VideoRecordService is connected  aidlService= " + VideoRecordServiceHelper.recordService);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(@Nullable ComponentName name) {
        // Cleared before unregistering, so code reading the helper no longer sees the lost
        // service.
        VideoRecordServiceHelper.recordService = null;
        VideoRecordServiceHelper.isRecordServiceBound = false;
        EventBus.getDefault().unregister(VideoRecordServiceHelper.INSTANCE);
        Forest logTree = TreeLogger.tree;
        logTree.tag("VideoRecordSH");
        logTree.info(" VideoRecordService is disconnected");
    }
}

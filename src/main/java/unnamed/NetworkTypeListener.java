/*
 * Tracks the device's current connection type. Each change reported to this listener is translated
 * into the matching network enum constant and written to the owner's network field, replacing the
 * previous value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.bramenia.android.frog.proto.FrogProto$Net;
import com.bramenia.android.network.state.observable.NetworkStateType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class NetworkTypeListener implements NetworkStateListener {
    public final FrogProtoDeviceInfo owner;

    public NetworkTypeListener(FrogProtoDeviceInfo deviceInfo) {
        this.owner = deviceInfo;
    }

    @Override
    public final void onNetworkStateChanged(@NotNull NetworkStateType networkStateType) {
        FrogProto$Net frogProto$Net;
        // A null type throws NullPointerException here, before the switch is reached.
        Intrinsics.checkNotNullParameter(networkStateType, "newType");
        switch (networkStateType) {
            case NetUnknown:
                frogProto$Net = FrogProto$Net.NET_UNKNOWN;
                break;
            case NetOffline:
                frogProto$Net = FrogProto$Net.NET_OFFLINE;
                break;
            case NetEthernet:
                frogProto$Net = FrogProto$Net.NET_ETHERNET;
                break;
            case NetWIFI:
                frogProto$Net = FrogProto$Net.NET_WIFI;
                break;
            case Net2G:
                frogProto$Net = FrogProto$Net.NET_2G;
                break;
            case Net3G:
                frogProto$Net = FrogProto$Net.NET_3G;
                break;
            case Net4G:
                frogProto$Net = FrogProto$Net.NET_4G;
                break;
            case Net5G:
                frogProto$Net = FrogProto$Net.NET_5G;
                break;
            // Any NetworkStateType constant without a case here throws
            // NoWhenBranchMatchedException, and owner.network keeps its old value.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Only the latest value is kept; earlier types are not recorded.
        owner.network = frogProto$Net;
    }
}

/*
 * On class load, registers a service host with NetworkTools: the host is built from a prepared
 * AppConstants.Builder and gets a ReflectionParcelHelper. The shared instance serves as the
 * ConfigInitializer, and isTestHost checks the stored host selection.
 */
package unnamed;

import com.vallenix.android.network.storage.NetworkStore;
import com.zebra.android.common.util.Type;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
public final class NetworkConfigHelper implements ConfigInitializer {
    @NotNull
    public static final NetworkConfigHelper instance = new NetworkConfigHelper();

    static {
        AppConstants.Builder builder = new AppConstants.Builder();
        builder.prepare();
        ServiceHost host = builder.build();
        host.parcelHelper = new ReflectionParcelHelper();
        NetworkTools.getInstance().addHost(host);
    }

    public static boolean isTestHost() {
        NetworkStore.getInstance();
        String p = NetworkStore.getStorageService().getString("host.set.name", "");
        Type type = Type.OL;
        // True only when Type.OL has a non-null name equal to the stored "host.set.name" value.
        if (type.getName() != null && Intrinsics.areEqual(type.getName(), p)) {
            return true;
        }
        return false;
    }
}

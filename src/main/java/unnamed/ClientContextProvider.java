/*
 * Reads the app version and builds a device description once, in the constructor, then combines
 * them on each getContext call with config values, the current session and freshly queried network
 * info into a ClientContext. Session is the only field that can change after construction; it is
 * volatile, so a session replaced on one thread is seen by the next getContext call on another.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.cytavel.octopus.android.Site;
import com.cytavel.octopus.android.internal.DeviceInfo;
import com.cytavel.octopus.android.internal.info.DefaultNetworkInfoProvider;

import org.jetbrains.annotations.NotNull;

public final class ClientContextProvider {
    @NotNull
    public final OctopusConfig config;
    @NotNull
    public final DefaultNetworkInfoProvider networkInfoProvider;
    @NotNull
    public volatile UserInfo session;
    @NotNull
    public final String buildId;

    /**
     * Fixed service name placed in every context that getContext builds.
     */
    public final String service = "zebra-aioral-android";

    @NotNull
    public final String appVersion;

    @NotNull
    public final DeviceInfo deviceInfo;

    public ClientContextProvider(@NotNull OctopusConfig appConfig, @NotNull DefaultNetworkInfoProvider defaultNetworkInfoProvider, @NotNull Context context, @NotNull UserInfo userInfo, @NotNull String buildId) {
        this.config = appConfig;
        this.networkInfoProvider = defaultNetworkInfoProvider;
        this.session = userInfo;
        this.buildId = buildId;
        // Starts empty so appVersion stays "" if the package lookup throws.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // versionName can be null; the integer versionCode is then used as text, e.g. 42
            // becomes "42".
            if (versionName == null) {
                versionName = String.valueOf(packageInfo.versionCode);
            }
        } catch (Exception ignored) {
        }
        this.appVersion = versionName;
        String brand = Build.BRAND;
        if (brand == null) {
            brand = "";
        }
        String model = Build.MODEL;
        String modelName = model != null ? model : "";
        String buildDisplayId = Build.ID;
        String release = Build.VERSION.RELEASE;
        String osVersion = release != null ? release : "";
        // Prefix the model with the brand unless the brand is empty or already part of the model
        String deviceName = brand.isEmpty() || kotlin.text.StringsKt.startsWith(modelName, brand, false) ? modelName : brand + ' ' + modelName;
        DeviceInfo.DeviceType deviceType = DeviceInfo.DeviceType.MOBILE;
        // Keeps the major version only: "13.1.2" gives "13"; an empty release splits into a single
        // empty piece, so the result is "" rather than an exception.
        String osVersionSegment = kotlin.collections.CollectionsKt.first(kotlin.text.StringsKt.split(osVersion, new char[]{'.'}, false, 0));
        String property = System.getProperty("os.arch");
        this.deviceInfo = new DeviceInfo(deviceName, brand, modelName, deviceType, buildDisplayId, "Android", osVersionSegment, osVersion, property == null ? "unknown" : property);
    }

    @NotNull
    public final ClientContext getContext() {
        Site site = this.config.site;
        String appKey = this.config.env;
        String service = this.service;
        // Network info is fetched anew on every call, while the version and device info are the
        // values fixed in the constructor.
        return new ClientContext(site, appKey, service, this.appVersion, this.session, this.networkInfoProvider.getNetworkInfo(), this.deviceInfo, this.buildId);
    }
}

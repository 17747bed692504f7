/*
 * Resolves the OSS bucket, the bucket URL and the uploader service names for the current
 * environment, and holds the Retrofit service used to fetch STS tokens. The static initializer
 * registers a "bucket" entry for each environment, builds the host configuration and registers it
 * with the network host-change listener. The host-change callback rebuilds apiService against the
 * host that the uploader config's alias resolves to. getBucket and getBucketUrl read from that
 * same configuration, so they follow whichever environment is active.
 */
package com.vallenix.android.zebraenglish.oss;

import androidx.annotation.NonNull;

import com.vallenix.android.network.api.ServiceGenerator;
import com.zebra.android.common.util.Type;
import com.zebra.android.service.zebraUploader.ZebraUploaderConfigManager;
import com.zebra.service.uploader.IOSSHelper;
import com.zebra.service.uploader.data.OSSStsToken;

import java.util.HashMap;

import kotlinx.coroutines.flow.Flow;

import retrofit2.http.GET;
import retrofit2.http.Query;

import unnamed.AppConstants;
import unnamed.ApiResponse;
import unnamed.HostSetting;
import unnamed.NetworkTools;
import unnamed.ParcelFactory;
import unnamed.ServiceHost;

public final class OSSApi {

    /**
     * Built once in the static initializer. The bucket getters read it, and the host-change
     * callback uses it as the source of the API host.
     */
    public static final ServiceHost hostConfig;

    /**
     * Assigned only inside the host-change callback, and replaced with a new Retrofit instance on
     * every change, so callers should read it at use time rather than cache it.
     */
    public static Service apiService;

    @NonNull
    public static String getServiceName(IOSSHelper.OssServiceType type) {
        // Only LOG selects the log service name. Any other type, and null too, falls through to
        // the general OSS service name.
        if (type == IOSSHelper.OssServiceType.LOG) {
            return ZebraUploaderConfigManager.getConfig().getLogServiceName();
        } else {
            return ZebraUploaderConfigManager.getConfig().getOssServiceName();
        }
    }

    /** The bucket of the current environment. */
    public static String getBucket() {
        return hostConfig.getHost("bucket");
    }

    public static String getBucketUrl(String path) {
        return "https://" + OSSApi.hostConfig.getHostMap().getHost("bucket_host") + "/" + path;
    }

    static {
        final AppConstants.Builder environments = new AppConstants.Builder();
        environments.initEnvironments();
        environments.prepare();

        // Each environment's builder is looked up by its environment name and cast. A missing name
        // would make get return null and the put call fail.
        HashMap settings = environments.hostSettings;
        ((HostSetting.Builder) settings.get(Type.DEV.getName())).put("bucket", AppConstants.devBucket, false, false);
        ((HostSetting.Builder) settings.get(Type.TST.getName())).put("bucket", AppConstants.tstBucket, false, false);
        ((HostSetting.Builder) settings.get(Type.PRE.getName())).put("bucket", AppConstants.preBucket, false, false);
        ((HostSetting.Builder) settings.get(Type.OL.getName())).put("bucket", AppConstants.preBucket, false, false);
        ((HostSetting.Builder) settings.get(Type.CUSTOM.getName())).putCustom("bucket", AppConstants.tstBucket);

        environments.seal();
        environments.hostSettings.get(Type.OL.getName())
                .put("bucket_alt", AppConstants.altBucket, false, false);

        hostConfig = environments.build();
        // Retrofit requires a base URL that ends in "/", which the fixed
        // "/example-oss-server/api/" suffix provides. The relative paths "sts" and "accelerateSts"
        // resolve under it.
        hostConfig.callback = new ParcelFactory.ParcelStringCallback() {

            @Override
            public final void onHostChanged(String s) {
                ServiceGenerator generator = ServiceGenerator.DefaultHolder.INSTANCE.getDefaultGenerator();
                apiService = generator.createRetrofit(
                        "https://" + hostConfig.getHostMap().getHost(ZebraUploaderConfigManager.getConfig().getHostAlias()) + "/example-oss-server/api/", null).create(Service.class);
            }
        };

        //自动监测主机实现
        NetworkTools.getHostChangeListener().register(hostConfig);
    }

    /**
     * Both endpoints take the same seven query parameters. Retrofit leaves out a query parameter
     * whose value is null.
     */
    public interface Service {

        @GET("sts")
        Flow<ApiResponse<OSSStsToken>> getOSSStsToken(
            @Query("bucket") String bucket,
            @Query("serviceName") String serviceName,
            @Query("directory") String directory,
            @Query("key") String key,
            @Query("fullAccess") Boolean fullAccess,
            @Query("uploadOnlyWhenFullAccess") Boolean uploadOnlyWhenFullAccess,
            @Query("prefix") String prefix
        );

        /**
         * Same request shape as getOSSStsToken, sent to the "accelerateSts" path instead.
         */
        @GET("accelerateSts")
        Flow<ApiResponse<OSSStsToken>> getAccOSSStsToken(
            @Query("bucket") String bucket,
            @Query("serviceName") String serviceName,
            @Query("directory") String directory,
            @Query("key") String key,
            @Query("fullAccess") Boolean fullAccess,
            @Query("uploadOnlyWhenFullAccess") Boolean uploadOnlyWhenFullAccess,
            @Query("prefix") String prefix
        );

    }
}

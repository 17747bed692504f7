/*
 * Builds the client that posts a user device record to the conan-user service and keeps it pointed
 * at the current host. A static block creates a default ServiceHost and attaches a callback that
 * rebuilds userDeviceService from the host stored under CONAN_HOST_KEY. It then registers the
 * config with the host change listener. activateUserDevice wraps a call on whichever service
 * instance was built most recently.
 */
package com.vallenix.android.zebraenglish.api;

import com.vallenix.android.network.api.ServiceGenerator;
import com.vallenix.android.network.data.ApiCall;
import com.vallenix.android.zebraenglish.data.UserDevice;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppConstants;
import unnamed.NetworkTools;
import unnamed.ParcelFactory;
import unnamed.ServiceHost;

public final class BizLaunchConanApi {
    public static final ServiceHost conanApiConfig;

    static {
        AppConstants.Builder builder = new AppConstants.Builder();
        builder.useDefaults();
        conanApiConfig = builder.build();
        // (re)creates the service whenever the host changes
        conanApiConfig.callback = new ParcelFactory.ParcelStringCallback() {

            @Override
            public void onChanged(String host) {
                kotlin.Lazy<GsonConverterFactory> converterFactory = ServiceGenerator.gsonConverterFactory;
                ServiceGenerator generator = ServiceGenerator.Companion.getDefaultGenerator();
                String conanHost = "https://" + conanApiConfig.getHosts().get(AppConstants.CONAN_HOST_KEY);
                userDeviceService = ServiceGenerator.createService(generator,
                        ActiveUserDeviceInfoService.class,
                        conanHost + "/conan-user/api/");
            }
        };
        NetworkTools.getHostChangeListener().register(conanApiConfig);
    }

    /**
     * This field has no initializer, so a value the callback sets while the static block runs is
     * not overwritten. It stays null until onChanged has run.
     */
    public static ActiveUserDeviceInfoService userDeviceService;

    /**
     * Reads userDeviceService at call time, so onChanged must have run at least once before this
     * is called.
     */
    public static ApiCall<ResponseBody> activateUserDevice(UserDevice userDevice) {
        return new ApiCall<>(userDeviceService.postActiveUserDevice(userDevice));
    }

    public interface ActiveUserDeviceInfoService {
        @POST("user-devices")
        Call<ResponseBody> postActiveUserDevice(
                @Body UserDevice activeUserDeviceInfo
        );
    }
}

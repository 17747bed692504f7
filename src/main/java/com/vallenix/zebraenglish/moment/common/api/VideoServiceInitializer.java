package com.vallenix.zebraenglish.moment.common.api;

import com.vallenix.android.network.api.ServiceGenerator;

import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.AppConstants;
import unnamed.Lazy;
import unnamed.ParcelFactory;
import unnamed.ServiceHost;

public final class VideoServiceInitializer implements ParcelFactory.ParcelStringCallback {

    @Override
    public final void initService(String str) {
        Lazy<GsonConverterFactory> lazy = ServiceGenerator.gsonConverterFactory;
        ServiceGenerator generator = ServiceGenerator.DefaultHolder.getDefaultGenerator();
        ServiceHost host = ZebraVideoCommonShowApi.serviceHost;
        StringBuilder sb = new StringBuilder();
        sb.append("https://" + ZebraVideoCommonShowApi.serviceHost.getHostProvider().getHost(AppConstants.hostType));
        sb.append("/conan-english-moment/android/");
        // Replaces the shared static service, so later callers use this base URL.
        ZebraVideoCommonShowApi.videoService = (ZebraVideoCommonShowApi.VideoService) ServiceGenerator.createService(generator, ZebraVideoCommonShowApi.VideoService.class, sb.toString());
    }
}

/*
 * Implements the ParcelStringCallback by building the moment video Retrofit service and storing it
 * in the static ZebraVideoCommonShowApi.videoService. The str argument is not read.
 */
package com.vallenix.zebraenglish.moment.common.api;

import com.vallenix.android.network.api.ServiceGenerator;

import unnamed.AppConstants;
import unnamed.ParcelFactory;
import unnamed.ServiceHost;

public final class VideoServiceInitializer implements ParcelFactory.ParcelStringCallback {

    @Override
    public final void initService(String str) {
        ServiceGenerator generator = ServiceGenerator.DefaultHolder.INSTANCE.getDefaultGenerator();
        ServiceHost host = ZebraVideoCommonShowApi.serviceHost;
        StringBuilder sb = new StringBuilder();
        sb.append("https://" + ZebraVideoCommonShowApi.serviceHost.getHostProvider().getHost(AppConstants.hostType));
        sb.append("/conan-english-moment/android/");
        // Each call replaces the shared static service, so readers get whichever instance was
        // built most recently.
        ZebraVideoCommonShowApi.videoService = generator.createRetrofit(sb.toString(), null).create(ZebraVideoCommonShowApi.VideoService.class);
    }
}

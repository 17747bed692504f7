package com.vallenix.android.zebraenglish.web;

import android.graphics.Bitmap;

import unnamed.ShareCompletionListener;

public final class ShareBitmapCallback implements GeneralShareWebAppActivity.BitmapListener {

    public final GeneralShareWebAppActivity activity;

    public ShareBitmapCallback(GeneralShareWebAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null && activity.shareService != null) {
            activity.shareService.shareWithCallback(activity.getActivity(),
                    bitmap, String.format("image_%d.png", System.currentTimeMillis()), new ShareCompletionListener(this, 0));
        }
    }
}

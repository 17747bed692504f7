/*
 * Saves a captured bitmap to the gallery: onCaptured ignores a null bitmap or a missing
 * webAppAbility. Otherwise it names the file image_<current millis>.png, for example
 * image_12345.png, and passes a ShareCompletionListener built from this callback and 0.
 */
package com.vallenix.android.zebraenglish.web;

import android.graphics.Bitmap;

import unnamed.ShareCompletionListener;

public final class ShareBitmapCallback implements GeneralShareWebAppActivity.CaptureCallback {

    public final GeneralShareWebAppActivity activity;

    public ShareBitmapCallback(GeneralShareWebAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptured(Bitmap bitmap) {
        if (bitmap != null && activity.webAppAbility != null) {
            activity.webAppAbility.saveImageToGallery(activity.getActivity(),
                    bitmap, String.format("image_%d.png", System.currentTimeMillis()), new ShareCompletionListener(this, 0));
        }
    }
}

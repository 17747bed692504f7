/*
 * Base type for data drawn over a gallery image. Each attachment carries an int type, and
 * bindDataAndInvalidate hands it the item, its decoded bitmap and the target view, which
 * GalleryFragment supplies as its TouchImageView.
 */
package com.vallenix.android.zebraenglish.image.data;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.zensazo.android.common.data.BaseData;

public abstract class GalleryAttachment extends BaseData {
    protected int type;

    public int getType() {
        return this.type;
    }

    public abstract void bindDataAndInvalidate(
            @NonNull GalleryItem galleryItem, @NonNull Bitmap bitmap, @NonNull AttachmentTarget target);

    /** Marker for views that attachments are bound to. */
    public interface AttachmentTarget {
    }

    public interface Renderable {
        void render();
    }

}

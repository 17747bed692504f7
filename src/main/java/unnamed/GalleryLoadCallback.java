/*
 * Delivers the outcome of an image load to a GalleryFragment. A bitmap is shown, an error falls
 * back to a bundled image, and completion hides progress. Each method first checks isAdded, so
 * nothing touches a fragment that is no longer attached.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.vallenix.android.zebraenglish.image.fragment.GalleryFragment;

public final class GalleryLoadCallback extends ZeroArgBase {
    public final GalleryFragment fragment;

    public GalleryLoadCallback(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    @Override
    public final void onError(@Nullable Throwable th) {
        GalleryFragment fragment = this.fragment;
        if (!fragment.isAdded()) return;
        // When imageId is 0, the view is left showing whatever it already shows.
        if (fragment.imageId != 0) {
            GalleryFragment.getImageView(fragment).setImageBitmap(BitmapFactory.decodeResource(fragment.getResources(), fragment.imageId));
        }
    }

    @Override
    public final void onFinished() {
        GalleryFragment fragment = this.fragment;
        if (!fragment.isAdded()) return;
        fragment.hideProgress();
    }

    @Override
    public final void onResult(@Nullable Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        GalleryFragment fragment = this.fragment;
        // A null result is ignored, leaving the current image in place.
        if (fragment.isAdded() && bitmap != null) {
            fragment.showBitmap(bitmap);
        }
    }
}

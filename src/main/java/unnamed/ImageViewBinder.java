/*
 * Glide target that shows a loaded resource by casting it to Drawable and setting it on the
 * wrapped ImageView. A resource that is not a Drawable throws ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.ImageViewTarget;

public final class ImageViewBinder extends ImageViewTarget {
    @Override
    public final void setResource(@Nullable Object resource) {
        ((ImageView) this.view).setImageDrawable((Drawable) resource);
    }

    public ImageViewBinder(View view) {
        super((ImageView) view);
    }
}

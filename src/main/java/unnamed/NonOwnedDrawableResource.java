/*
 * Wraps a Drawable that this resource does not own, so recycle leaves it alone. The size estimate
 * assumes four bytes per intrinsic pixel.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class NonOwnedDrawableResource extends DrawableResource<Drawable> {
    
    @Override
    public void recycle() {
    }
    
    @Override
    public int getSize() {
        final int intrinsicWidth = drawable.getIntrinsicWidth();
        final int intrinsicHeight = drawable.getIntrinsicHeight();
        // For example, 10x20 gives 800. A negative intrinsic dimension, such as -1 by 5, gives -20
        // and is raised to the floor of 1.
        return Math.max(1, intrinsicHeight * intrinsicWidth * 4);
    }
    
    @Override
    @NonNull
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>)drawable.getClass();
    }
    
    public NonOwnedDrawableResource(final Drawable drawable) {
        super(drawable);
    }
}

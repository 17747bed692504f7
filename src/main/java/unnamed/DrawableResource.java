/*
 * Glide resource that wraps a drawable, hands out copies of it and warms its bitmap before
 * drawing.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
    @NonNull
    protected final T drawable;

    public DrawableResource(@NonNull T drawable) {
        DownloadEventFlowImpl.requireNonNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    /**
     * Each call builds a new drawable from the constant state, so callers get separate mutable
     * state such as bounds and alpha; without a constant state the one stored instance is shared.
     */
    @Override
    @NonNull
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : (T) constantState.newDrawable();
    }

    /**
     * Only a BitmapDrawable, or a GifDrawable through its first frame, gets prepareToDraw; other
     * drawables are left alone.
     */
    @Override
    public void initialize() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}

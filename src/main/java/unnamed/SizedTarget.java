/*
 * Serves as a Glide target base that reports a fixed size and keeps the request Glide assigns to
 * it. Whatever i is, width and height are both Integer.MIN_VALUE, Glide's Target.SIZE_ORIGINAL,
 * and the constructor throws if DimensionUtils.isValidDimensions rejects that pair. getSize
 * answers at once, so there is no callback for removeCallback to cancel; the lifecycle and
 * load-start hooks do nothing, and only onLoadFailed is left open to override.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.SingleRequest;

public abstract class SizedTarget<T> implements LifecycleAwareComponent<T> {

    public final int width;

    public final int height;

    @Nullable
    public Request2 request;

    public SizedTarget(int i) {
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
        if (!DimensionUtils.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
        }
    }

    @Override
    @Nullable
    public final Request2 getRequest() {
        return this.request;
    }

    @Override
    public final void removeCallback(@NonNull SingleRequest singleRequest) {
    }

    @Override
    public final void getSize(@NonNull SingleRequest singleRequest) {
        // Calls back synchronously with the stored dimensions, so the request never waits on this
        // target for a size.
        singleRequest.onSizeReady(this.width, this.height);
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable drawable) {
    }

    @Override
    public final void setRequest(@Nullable Request2 request) {
        this.request = request;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}

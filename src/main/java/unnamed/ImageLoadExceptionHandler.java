/*
 * Coroutine context element registered under the key passed to its constructor; installed under
 * CoroutineExceptionHandler.Key, it receives the uncaught exceptions of coroutines in that context
 * through handleException.
 */
package unnamed;

import coil.RealImageLoader;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;

public final class ImageLoadExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final RealImageLoader imageLoader;

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        // The exception is ignored; only the loader reference is touched.
        this.imageLoader.getClass();
    }

    public ImageLoadExceptionHandler(CoroutineExceptionHandler.Key key, RealImageLoader realImageLoader) {
        // The key given here decides how the element is found in a coroutine context.
        super(key);
        this.imageLoader = realImageLoader;
    }
}

package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.QueueFuseable;

/**
 * Combines QueueFuseable and Disposable and declares nothing of its own.
 */
public interface ObservableSource2<T> extends QueueFuseable<T>, Disposable {}

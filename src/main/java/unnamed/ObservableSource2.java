package unnamed;

/**
 * Combines Flow2 and Disposable and declares nothing of its own.
 */
public interface ObservableSource2<T> extends Flow2<T>, Disposable {}

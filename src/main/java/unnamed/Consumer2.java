package unnamed;

/**
 * RxJava's Consumer under the name the code imports: the subscribers that its permission requests
 * (and other Rx sources) hand their values to.
 */
public interface Consumer2<T> extends io.reactivex.functions.Consumer<T> {
}

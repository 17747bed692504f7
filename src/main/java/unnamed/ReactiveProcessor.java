/*
 * Abstract flowable that is both subscriber and publisher of one element type.
 */
package unnamed;

import org.reactivestreams.Processor;

public abstract class ReactiveProcessor<T> extends BaseFlowable<T> implements Processor<T, T>, SubscriberFlow<T> {
}

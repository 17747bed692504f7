/*
 * Maps each item to an observable that emits that same item once the delay source, which the
 * delegate returns for the item, signals.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;

import java.util.HashMap;

public final class ItemDelayFunction implements ThrowingFunction {

    public final Object delegate;

    public ItemDelayFunction(Object delegate) {
        this.delegate = delegate;
    }

    public ItemDelayFunction() {
        this.delegate = new HashMap<>();
    }

    @Override
    public Object apply(Object t) throws Exception {
        Object itemDelay = ((ThrowingFunction) this.delegate).apply(t);
        // A null delay source throws NullPointerException with this message.
        Preconditions.checkNotNull(itemDelay, "The itemDelay returned a null ObservableSource");
        ObservableSource source = (ObservableSource) itemDelay;
        // Any value from the delay source is replaced by t. defaultIfEmpty still emits t when the
        // source completes empty.
        return new ItemDelay1<>(source, 1L).map(new Functions.JustValue<>(t)).defaultIfEmpty(t);
    }
}

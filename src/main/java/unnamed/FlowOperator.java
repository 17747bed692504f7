package unnamed;

import io.reactivex.Observable;

/**
 * Transforms an upstream Observable into the downstream one.
 */
public interface FlowOperator<Upstream, Downstream> {
    Observable apply(Observable upstream);
}

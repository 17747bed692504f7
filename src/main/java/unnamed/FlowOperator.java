package unnamed;

/**
 * Transforms an upstream Observable2 into the downstream one.
 */
public interface FlowOperator<Upstream, Downstream> {
    Observable2 apply(Observable2 upstream);
}

package unnamed;

import kotlin.Function;

/**
 * A function that takes 5 arguments.
 */
public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {
    /**
     * Invokes the function with the specified arguments.
     */
    public R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5);
}

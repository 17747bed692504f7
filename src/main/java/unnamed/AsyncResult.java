/*
 * Joins Future and LifecycleAwareComponent for one result type R.
 */
package unnamed;

import java.util.concurrent.Future;

public interface AsyncResult<R> extends Future<R>, LifecycleAwareComponent<R> {
}

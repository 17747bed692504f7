/*
 * Forwards start, stop and destroy lifecycle events to every Glide Target currently held in its
 * set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleListenerSet implements LifecycleListener {

    /**
     * Weak keys let targets be garbage collected without explicit removal, since the set holds no
     * strong reference to them.
     */
    public final Set<Target<?>> components = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy() {
        // Looping over a snapshot lets a target's callback add or remove targets without breaking
        // the iteration.
        for (Target<?> component : Util.getSnapshot(this.components)) {
            component.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        for (Target<?> component : Util.getSnapshot(this.components)) {
            component.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (Target<?> component : Util.getSnapshot(this.components)) {
            component.onStop();
        }
    }
}

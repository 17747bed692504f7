package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleListener {

    /**
     * Weakly held, so being listed here does not keep a component alive.
     */
    public final Set<LifecycleAwareComponent<?>> components = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy() {
        // Each dispatch walks a snapshot list rather than the live weak set.
        for (LifecycleAwareComponent component : (ArrayList<LifecycleAwareComponent>) CollectionUtil.snapshot(this.components)) {
            component.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        for (LifecycleAwareComponent component : (ArrayList<LifecycleAwareComponent>) CollectionUtil.snapshot(this.components)) {
            component.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (LifecycleAwareComponent component : (ArrayList<LifecycleAwareComponent>) CollectionUtil.snapshot(this.components)) {
            component.onStop();
        }
    }
}

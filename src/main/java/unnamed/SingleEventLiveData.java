/*
 * Delivers each value set on this LiveData to each observer at most once. Every registered
 * observer is wrapped in an ObserverWrapper kept in a set. setValue flags all wrappers pending
 * before the superclass dispatches, and a wrapper forwards to its delegate only while flagged,
 * clearing the flag as it does. Re-dispatches of the same value, such as after a lifecycle
 * restart, are therefore dropped, and a newly added observer does not receive the value held
 * before it subscribed.
 */
package unnamed;

import androidx.annotation.MainThread;
import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DownloadMethodMarker
public final class SingleEventLiveData<T> extends MediatorLiveData<T> {

    @NotNull
    public final ArraySet<ObserverWrapper<? super T>> observers = new ArraySet<>();

    @Override
    @MainThread
    public final void observe(@NotNull LifecycleOwner owner, @NotNull Observer<? super T> observer) {
        ObserverWrapper<? super T> observerWrapper;
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        ArraySet<ObserverWrapper<? super T>> arraySet2 = this.observers;
        // Looks for a wrapper that already holds this exact observer instance, comparing by
        // identity, not equals.
        Iterator<ObserverWrapper<? super T>> it = arraySet2.iterator();
        while (true) {
            if (!it.hasNext()) {
                observerWrapper = null;
                break;
            } else {
                observerWrapper = it.next();
                if (((ObserverWrapper) observerWrapper).delegate == observer) {
                    break;
                }
            }
        }
        // Registering the same observer again, even with another owner, is ignored and the first
        // binding stays.
        if (observerWrapper != null) {
            return;
        }
        ObserverWrapper observerWrapper2 = new ObserverWrapper(observer);
        arraySet2.add(observerWrapper2);
        // The superclass sees only the wrapper, so every dispatch passes through the wrapper's
        // pending check.
        super.observe(owner, observerWrapper2);
    }

    @Override
    @MainThread
    public final void observeForever(@NotNull Observer<? super T> observer) {
        ObserverWrapper<? super T> observerWrapper;
        Intrinsics.checkNotNullParameter(observer, "observer");
        ArraySet<ObserverWrapper<? super T>> arraySet2 = this.observers;
        Iterator<ObserverWrapper<? super T>> it = arraySet2.iterator();
        while (true) {
            if (!it.hasNext()) {
                observerWrapper = null;
                break;
            } else {
                observerWrapper = it.next();
                if (((ObserverWrapper) observerWrapper).delegate == observer) {
                    break;
                }
            }
        }
        if (observerWrapper != null) {
            return;
        }
        ObserverWrapper observerWrapper2 = new ObserverWrapper(observer);
        arraySet2.add(observerWrapper2);
        super.observeForever(observerWrapper2);
    }

    @Override
    @MainThread
    public final void removeObserver(@NotNull Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        boolean isWrapper = observer instanceof ObserverWrapper;
        ArraySet<ObserverWrapper<? super T>> arraySet2 = this.observers;
        // Callers may pass either the wrapper or the original observer. A wrapper found in the set
        // is removed directly.
        if (isWrapper && arraySet2.remove(observer)) {
            super.removeObserver(observer);
            return;
        }
        Iterator<ObserverWrapper<? super T>> it = arraySet2.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            ObserverWrapper<? super T> next = it.next();
            // Matches the delegate by equals and removes only the first match. Removal goes
            // through the iterator so the set is not modified mid-iteration.
            if (Intrinsics.areEqual(next.delegate, observer)) {
                it.remove();
                super.removeObserver(next);
                return;
            }
        }
    }

    @Override
    @MainThread
    public final void setValue(@Nullable T value) {
        ArraySet<ObserverWrapper<? super T>> arraySet = this.observers;
        Iterator<ObserverWrapper<? super T>> it = arraySet.iterator();
        // Flags must be set before super.setValue, because the superclass dispatches to active
        // observers synchronously inside that call. Inactive observers keep the flag until they
        // become active and receive the value then.
        while (it.hasNext()) {
            it.next().pending = true;
        }
        super.setValue(value);
    }

    public static final class ObserverWrapper<T> implements Observer<T> {

        @NotNull
        public final Observer<T> delegate;
        // set when a new value is posted; each value is delivered to the delegate at most once
        public boolean pending;

        public ObserverWrapper(@NotNull Observer<T> observer) {
            Intrinsics.checkNotNullParameter(observer, "observer");
            this.delegate = observer;
        }

        @Override
        public final void onChanged(T value) {
            if (this.pending) {
                this.pending = false;
                this.delegate.onChanged(value);
            }
        }
    }
}

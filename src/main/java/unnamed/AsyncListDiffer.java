/*
 * Keeps the committed list of model items and decides, by generation numbers, which submitted list
 * wins. submitList bumps the scheduled generation and commits at once. commitList accepts a list
 * only if its generation is the newest scheduled one and newer than the last commit. It then
 * publishes the list as both currentList and a read-only view. ListDiffCallback adapts an old and
 * a new list to DiffUtil by delegating each comparison to the configured ItemDiffCallback. The
 * counter is guarded by its own lock, taken inside the synchronized methods.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AsyncListDiffer {
    public final DiffConfig config;
    public final GenerationCounter generation = new GenerationCounter();
    public final DiffConfig.ItemDiffCallback listener;
    public final HandlerExecutor updateCallback;
    @Nullable
    public volatile ArrayList currentList = null;
    @NonNull
    public volatile List<? extends com.airbnb.epoxy.e<?>> readOnlyList = Collections.emptyList();

    public AsyncListDiffer(@NonNull Handler handler, @NonNull DiffConfig config, @NonNull DiffConfig.ItemDiffCallback listener) {
        this.updateCallback = new HandlerExecutor(handler);
        this.config = config;
        this.listener = listener;
    }

    @AnyThread
    public final synchronized boolean commitList(@Nullable ArrayList list, int runGeneration) {
        boolean isNewest;
        synchronized (this.generation) {
            isNewest = false;
            if (this.generation.scheduledGeneration == runGeneration) {
                if (runGeneration > this.generation.committedGeneration) {
                    isNewest = true;
                }
            }
            if (isNewest) {
                this.generation.committedGeneration = runGeneration;
            }
        }
        if (isNewest) {
            this.currentList = list;
            if (list == null) {
                this.readOnlyList = Collections.emptyList();
            } else {
                this.readOnlyList = Collections.unmodifiableList(list);
            }
            return true;
        }
        return false;
    }

    /**
     * Drops any pending generation and commits the list immediately.
     * Returns whether a scheduled generation was still pending.
     */
    @AnyThread
    public final synchronized boolean submitList(@Nullable ArrayList list) {
        boolean wasPending;
        synchronized (this.generation) {
            synchronized (this.generation) {
                // Example: with scheduled 5 and committed 4 this is true. Afterwards committed
                // becomes 5, scheduled becomes 6, and the list commits at 6.
                wasPending = this.generation.scheduledGeneration > this.generation.committedGeneration;
            }
            // Marking the pending generation as committed makes commitList reject it if it arrives
            // later.
            this.generation.committedGeneration = this.generation.scheduledGeneration;
        }
        int nextGeneration;
        synchronized (this.generation) {
            nextGeneration = ++this.generation.scheduledGeneration;
        }
        commitList(list, nextGeneration);
        return wasPending;
    }

    /**
     * In the methods shown, committedGeneration never exceeds scheduledGeneration.
     */
    public static final class GenerationCounter {
        public volatile int committedGeneration;
        public volatile int scheduledGeneration;
    }

    /**
     * Positions are indexes into oldList and newList as DiffUtil passes them. Each check fetches
     * both items and asks the callback.
     */
    public static final class ListDiffCallback extends DiffUtil.Callback {
        public final ArrayList oldList;
        public final List<? extends com.airbnb.epoxy.e<?>> newList;
        public final DiffConfig.ItemDiffCallback callback;

        public ListDiffCallback(ArrayList oldList, List newList, DiffConfig.ItemDiffCallback callback) {
            this.oldList = oldList;
            this.newList = newList;
            this.callback = callback;
        }

        @Override
        public final boolean areContentsTheSame(int oldPosition, int newPosition) {
            Object oldItem = this.oldList.get(oldPosition);
            Object newItem = this.newList.get(newPosition);
            return this.callback.areContentsTheSame(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(int oldPosition, int newPosition) {
            Object oldItem = this.oldList.get(oldPosition);
            Object newItem = this.newList.get(newPosition);
            return this.callback.areItemsTheSame(oldItem, newItem);
        }

        @Override
        @Nullable
        public final Object getChangePayload(int oldPosition, int newPosition) {
            Object oldItem = this.oldList.get(oldPosition);
            Object newItem = this.newList.get(newPosition);
            return this.callback.getChangePayload(oldItem, newItem);
        }

        @Override
        public final int getNewListSize() {
            return this.newList.size();
        }

        @Override
        public final int getOldListSize() {
            return this.oldList.size();
        }
    }
}

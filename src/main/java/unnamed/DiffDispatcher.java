/*
 * Applies a finished list diff to a RecyclerView adapter once the new list is committed. run asks
 * the AsyncListDiffer to commit the list for its generation. Only when that succeeds and a result
 * exists does it set the adapter's item count, raise its updating flag, replay the changes as
 * adapter notifications, lower the flag and notify the update listeners.
 */
package unnamed;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public final class DiffDispatcher implements Runnable {
    public final AsyncListDiffer adapter;
    public final int generation;
    public final List list;
    public final DiffResultHolder result;

    public DiffDispatcher(AsyncListDiffer asyncListDiffer, List list, int generation, DiffResultHolder resultHolder) {
        this.adapter = asyncListDiffer;
        this.list = list;
        this.generation = generation;
        this.result = resultHolder;
    }

    @Override
    public final void run() {
        DiffResultHolder resultHolder;
        AsyncListDiffer asyncListDiffer = this.adapter;
        // When commitList returns false, or there is no result holder, nothing here touches the
        // adapter.
        if (asyncListDiffer.commitList((ArrayList) this.list, this.generation) && (resultHolder = this.result) != null) {
            DiffAdapter diffAdapter = asyncListDiffer.config;
            // getClass() on config throws NullPointerException straight away if it is null.
            diffAdapter.getClass();
            List list = resultHolder.newList;
            // The count is set before any notification, so the adapter already reports the new
            // size while the callbacks run.
            diffAdapter.itemCount = list.size();
            diffAdapter.updatingFlag.value = true;
            AdapterListUpdateCallback adapterListUpdateCallback = new AdapterListUpdateCallback(diffAdapter);
            DiffUtil.DiffResult diffResult = resultHolder.diffResult;
            if (diffResult != null) {
                diffResult.dispatchUpdatesTo(adapterListUpdateCallback);
            } else {
                // Without a DiffResult only all-or-nothing changes are sent: an empty new list
                // with 5 old items gives onRemoved(0, 5), and an empty old list with 3 new items
                // gives onInserted(0, 3). When both lists are empty or both are non-empty, nothing
                // is dispatched.
                List list2 = resultHolder.oldList;
                if (list.isEmpty()) {
                    if (!list2.isEmpty()) {
                        adapterListUpdateCallback.onRemoved(0, list2.size());
                    }
                } else if (!list.isEmpty() && list2.isEmpty()) {
                    adapterListUpdateCallback.onInserted(0, list.size());
                }
            }
            diffAdapter.updatingFlag.value = false;
            ArrayList arrayList = diffAdapter.listUpdateListeners;
            // Listeners run from last to first, so one that removes itself during onListUpdated
            // does not shift those still to be called.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ((ListUpdateListener) arrayList.get(size)).onListUpdated();
            }
        }
    }
}

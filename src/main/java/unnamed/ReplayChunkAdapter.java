/*
 * RecyclerView adapter that shows ReplayChunkItem entries from its public items list. Each row's
 * header displays the item id and npt, and its body displays the content. Stable ids come from the
 * item id, so RecyclerView matches rows by id across changes. Callers change items directly and
 * must then notify the adapter, because nothing here observes the list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.zebra.android.ai.oral.databinding.AiOralReplayChunkDataItemBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ReplayChunkAdapter extends RecyclerView.Adapter<ReplayChunkAdapter.ReplayChunkViewHolder> {

    /**
     * Raw list whose elements are cast to ReplayChunkItem in getItemId and onBindViewHolder; any
     * other element type throws ClassCastException there.
     */
    @NotNull
    public final ArrayList items;

    @StabilityInferred(parameters = 0)
    public static final class ReplayChunkViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final AiOralReplayChunkDataItemBinding binding;

        public ReplayChunkViewHolder(@NotNull AiOralReplayChunkDataItemBinding aiOralReplayChunkDataItemBinding) {
            super(aiOralReplayChunkDataItemBinding.getRoot());
            this.binding = aiOralReplayChunkDataItemBinding;
        }
    }

    public ReplayChunkAdapter() {
        this.items = new ArrayList();
        // Stable ids must be enabled before the adapter is attached to a RecyclerView, so it is
        // done in the constructor.
        setHasStableIds(true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        // With stable ids on, every item needs a distinct id; duplicates confuse RecyclerView's
        // row matching and animations.
        return ((ReplayChunkItem) this.items.get(position)).id;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ReplayChunkViewHolder replayChunkViewHolder, int position) {
        ReplayChunkViewHolder replayChunkViewHolder2 = replayChunkViewHolder;
        NullChecks.checkParameterNotNull(replayChunkViewHolder2, "holder");
        ReplayChunkItem item = (ReplayChunkItem) this.items.get(position);
        NullChecks.checkParameterNotNull(item, "item");
        AiOralReplayChunkDataItemBinding aiOralReplayChunkDataItemBinding = replayChunkViewHolder2.binding;
        // For example, id 7 with npt 1200 renders the header as 7, then npt: 1200 on a second
        // line.
        aiOralReplayChunkDataItemBinding.chunkDataHeaderTextView.setText(item.id + "\nnpt: " + item.npt);
        aiOralReplayChunkDataItemBinding.chunkDataContentTextView.setText(item.content);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ReplayChunkViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NullChecks.checkParameterNotNull(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view itself.
        AiOralReplayChunkDataItemBinding inflate = AiOralReplayChunkDataItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        NullChecks.checkExpressionNotNull(inflate, "inflate(...)");
        return new ReplayChunkViewHolder(inflate);
    }
}

/*
 * RecyclerView holder that keeps the demo item binding, using the binding's root as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.zebraenglish.devtools.databinding.DemoItemBinding;

import org.jetbrains.annotations.NotNull;

public final class DemoItemViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final DemoItemBinding binding;

    public DemoItemViewHolder(@NotNull DemoItemBinding demoItemBinding) {
        super(demoItemBinding.getRoot());
        this.binding = demoItemBinding;
    }
}

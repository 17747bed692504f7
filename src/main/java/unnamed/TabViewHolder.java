/*
 * Groups the views of one tab: its container, its position index and its label, plus a fragment
 * that can be attached later.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabViewHolder {

    @NotNull
    public final ViewGroup container;

    public final int index;

    @NotNull
    public final TextView textView;

    /**
     * Starts null and stays mutable, so it can be set after construction, and callers must check
     * it before use.
     */
    @Nullable
    public Fragment fragment = null;

    public TabViewHolder(@NotNull ViewGroup viewGroup, int index, @NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(viewGroup, "view");
        Intrinsics.checkNotNullParameter(textView, "textView");
        this.container = viewGroup;
        this.index = index;
        this.textView = textView;
    }
}

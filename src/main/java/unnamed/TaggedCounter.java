/*
 * Mutable counter tied to a fixed id and an optional tag. The count starts at zero.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class TaggedCounter {
    public final int id;
    public int count = 0;
    @Nullable
    public final String tag;

    public TaggedCounter(String tag, int id) {
        this.tag = tag;
        this.id = id;
    }
}

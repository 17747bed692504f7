package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps a plain string as a BizTag, and getTag returns it unchanged.
 */
public final class TaggedName implements BizTag {
    @NotNull
    public final String tagName;

    public TaggedName(String tag) {
        this.tagName = tag;
    }

    @Override
    @NotNull
    public final String getTag() {
        return this.tagName;
    }
}

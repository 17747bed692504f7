/*
 * Wraps a given string as a BizTag, returning it unchanged from getTag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TaggedString implements BizTag {
    @NotNull
    public final String tag;

    public TaggedString(String str) {
        this.tag = str;
    }

    @Override
    @NotNull
    public final String getTag() {
        return tag;
    }
}

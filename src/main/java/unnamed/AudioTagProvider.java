/*
 * Supplies the constant tag "AudioPlayerUtils" through the BizTag interface.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AudioTagProvider implements BizTag {
    @Override
    @NotNull
    public String getTag() {
        return "AudioPlayerUtils";
    }
}

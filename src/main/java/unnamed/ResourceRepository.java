/*
 * Holds a replaceable map of AiOralResource objects keyed by string and reports its log tag as
 * plain text. It starts with an immutable empty map. setSource stores the given map by reference,
 * so later changes to that map show through getSource.
 */
package unnamed;

import com.zebra.android.ai.oral.data.AiOralResource;

import java.util.Collections;
import java.util.Map;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ResourceRepository implements BizLoggable {
    /** The room's resources by their url key. */
    @NotNull
    private Map<String, AiOralResource> source = Collections.emptyMap();

    @NotNull
    public final Map<String, AiOralResource> getSource() {
        return source;
    }

    public final void setSource(@NotNull Map<String, AiOralResource> source) {
        this.source = source;
    }

    @Override
    @NotNull
    public final BizTag getBizTag() {
        return BizTagFactory.asPlainText("ResourceRepository");
    }
}

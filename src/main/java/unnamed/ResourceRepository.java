package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class ResourceRepository implements BizLoggable {
    @NotNull
    public Object _source;

    /**
     * Always returns the same tag, built from the fixed text.
     */
    @Override
    @NotNull
    public final BizTag2 getBizTag() {
        return WebCookieDownloadHelper.asPlainText("ResourceRepository");
    }
}

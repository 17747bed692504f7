package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The log tag of the sale tab's content refresh (LoggerFactory's logger).
 */
public final class LoggerConfig implements BizTag {
    @Override
    @NotNull
    public final String getTag() {
        return "RefreshContentUseCase";
    }
}

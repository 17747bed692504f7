package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The tag is the use case's name, a fixed string.
 */
public final class RefreshTabListUseCaseTag implements BizTag {
    @Override
    @NotNull
    public final String getTag() {
        return "RefreshTabListUseCase";
    }
}

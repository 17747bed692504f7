package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * The tag is a fixed string without the class name's 2 suffix.
 */
public final class RefreshTabListUseCaseTag implements BizTag2 {
    @Override
    @NotNull
    public final String getTag() {
        return "RefreshTabListUseCase";
    }
}

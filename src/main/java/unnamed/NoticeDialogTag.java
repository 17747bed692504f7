/*
 * Supplies the fixed tag string "NoticeDialogUseCase" for BizTag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class NoticeDialogTag implements BizTag {
    @Override
    @NotNull
    public final String getTag() {
        return "NoticeDialogUseCase";
    }
}

/*
 * Supplies the fixed log tag for the image chooser's log output.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class X5ImageChooserBizTag implements BizTag {

    @NotNull
    @Override
    public String getTag() {
        return "X5WebViewImageChooser";
    }
}

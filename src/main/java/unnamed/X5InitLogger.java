/*
 * Supplies the fixed tag "X5InitHelper" through the BizTag interface.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class X5InitLogger implements BizTag {
    
    @Override
    @NotNull
    public String getTag() {
        return "X5InitHelper";
    }
}

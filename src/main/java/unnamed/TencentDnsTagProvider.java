/*
 * Supplies a fixed tag string for business logging through the BizTag contract.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TencentDnsTagProvider implements BizTag {

    @Override
    @NotNull
    public String getTag() {
        return "TencentDns";
    }
}

/*
 * A payment config check that passes for every vendor value except one.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.android.common.util.DeviceUtils;
import com.zebra.android.common.util.VendorUtils;

@StabilityInferred(parameters = 1)
public final class NotConanMentorCheck implements PaymentConfig {
    @Override
    public final boolean check() {
        // Touches the DeviceUtils singleton and discards the result before the vendor is read.
        DeviceUtils.getInstance().getClass();
        return !VendorUtils.getVendor().equals("conan_mentor");
    }
}

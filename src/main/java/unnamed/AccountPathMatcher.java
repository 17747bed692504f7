/*
 * Decides from a path string whether it points at account pages. The trial-registration path
 * always matches in matchesHost, while the login path matches in matchesHostSuffix only when
 * DeviceUtils.isEnabled() returns true. Both checks are case-sensitive substring tests, so the
 * path may sit anywhere in the string.
 */
package unnamed;


import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;

import com.zebra.android.common.util.DeviceUtils;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class AccountPathMatcher implements HostMatcher
{
    @Override
    public boolean matchesHost(@NotNull final String s) {
        Intrinsics.checkNotNullParameter(s, "path");
        return StringsKt.contains(s, "/accounts/android/trial/register", false);
    }
    
    @Override
    public boolean matchesHostSuffix(@NotNull final String s) {
        Intrinsics.checkNotNullParameter(s, "path");
        return DeviceUtils.isEnabled() && StringsKt.contains(s, "/accounts/android/login", false);
    }
}

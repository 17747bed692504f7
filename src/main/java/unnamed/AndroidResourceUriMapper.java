package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.net.Uri;

import java.util.List;
import coil.map.Mapper;
import coil.request.Options;

public final class AndroidResourceUriMapper implements Mapper {
    @Override
    public final Object map(Object o, Options options) {
        try {
            Uri data = (Uri) o;
            if (!Intrinsics.areEqual(data.getScheme(), "android.resource")) {
                return null;
            }
            String authority = data.getAuthority();
            // Only the two-segment type/name form is mapped, so a blank authority or a single
            // segment such as pkg/123 returns null.
            if (authority == null || KotlinStringUtils.isBlank(authority) || data.getPathSegments().size() != 2) {
                return null;
            }
            String pkgName = data.getAuthority();
            if (pkgName == null) {
                pkgName = "";
            }
            Resources resources = options.getContext().getPackageManager().getResourcesForApplication(pkgName);
            List<String> pathSegments = data.getPathSegments();
            String type = pathSegments.get(0);
            int resId = resources.getIdentifier(pathSegments.get(1), type, pkgName);
            // getIdentifier returns 0 when no such resource exists, and that case ends in an
            // IllegalStateException.
            if (resId != 0) {
                return Uri.parse("android.resource://" + pkgName + '/' + resId);
            }
            StringBuilder sb = new StringBuilder("Invalid android.resource URI: ");
            sb.append(data);
            throw new IllegalStateException(sb.toString().toString());
        } catch (Throwable th) {
            // Checked failures such as an unknown package are rethrown unchanged instead of being
            // wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. NameNotFoundException) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

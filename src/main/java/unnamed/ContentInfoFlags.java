/*
 * Passes the given flags straight to the builder's setFlags through one static call.
 */
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoFlags {
    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}

/*
 * Static helper that sets the source value on a platform ContentInfo.Builder.
 */
package unnamed;

import android.view.ContentInfo;

public final class ContentInfoBuilderCompat {
    public static void setContentSource(ContentInfo.Builder builder, int n) {
        builder.setSource(n);
    }
}

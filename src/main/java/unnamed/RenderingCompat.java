/*
 * Static one-call wrappers for platform methods added in API level 31, so callers must check the
 * SDK level first.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.net.Uri;
import android.view.ContentInfo;

public final class RenderingCompat {

    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }
}

/*
 * Static helpers that build two Android framework objects: a media session remote-user record and
 * a precomputed text parameter builder.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;
import android.text.TextPaint;

public final class FrameworkObjectFactory {
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        // The constructor takes the package name first, then pid and uid.
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}

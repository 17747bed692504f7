/*
 * Runs one of three fixed calls picked by kind, with target and argument cast to what that call
 * takes. Kind 0 passes a DownloadHelper and an IOException to DownloadHelper.a, kind 1 passes an
 * event dispatcher and a listener to EventDispatcher.a, and any other kind loads argument as a URL
 * in the target's web view.
 */
package unnamed;

import com.vallenix.android.zebraenglish.web.VallenixWebAppApi;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.offline.DownloadHelper;

import java.io.IOException;

public final class TypedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TypedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Types are only checked here, so objects that do not fit kind throw ClassCastException
        // when run.
        switch (kind) {
            case 0:
                DownloadHelper
                        .a((DownloadHelper) target, (IOException) argument);
                break;
            case 1:
                DrmSessionEventListener.EventDispatcher.a((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) argument);
                break;
            default:
                ((VallenixWebAppApi) target).webView.loadUrl((String) argument);
                break;
        }
    }
}

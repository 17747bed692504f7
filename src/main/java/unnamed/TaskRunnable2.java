/*
 * Runs one of six deferred calls picked by kind, each using two stored objects cast to the types
 * that kind expects, so a wrong pairing fails with ClassCastException when run. Kinds 0, 1, 2 and
 * 4 pass the second object to a handler on or with the first. Kind 3 runs a loader's action and
 * then dismisses a share fragment.
 */
package unnamed;

import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.vallenix.android.zebraenglish.newshare.ShareFragment;
import com.vallenix.android.zebraenglish.record.websocket.data.VideoControlWKSToken;

import java.util.ArrayList;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                io.sentry.b0 envelope = (io.sentry.b0) this.second;
                ((EnvelopeDispatcher) this.first).dispatch(envelope);
                break;
            }
            case 1: {
                // The second object must be an ArrayList; any other list type throws here.
                ArrayList splitStates = (ArrayList) this.second;
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.first, splitStates);
                break;
            }
            case 2: {
                FragmentStrictMode.b((FragmentStrictMode.Policy) this.first, (Violation) this.second);
                break;
            }
            case 3: {
                Loader loader = (Loader) this.first;
                NullChecks.checkNotNullParameter(loader, "$it");
                ShareFragment fragment = (ShareFragment) this.second;
                NullChecks.checkNotNullParameter(fragment, "this$0");
                // The action runs before the dismissal, so an exception from the action means the
                // fragment is not dismissed.
                loader.action.run();
                fragment.dismiss();
                break;
            }
            case 4: {
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.first, (WindowLayoutInfo) this.second);
                break;
            }
            // Every kind other than 0 to 4 lands here, so the objects must be a VideoControlSocket
            // and a VideoControlWKSToken.
            default: {
                NullChecks.checkNotNullParameter((VideoControlSocket) this.first, "this$0");
                VideoControlWKSToken token = (VideoControlWKSToken) this.second;
                NullChecks.checkNotNullParameter(token, "$token");
                break;
            }
        }
    }
}

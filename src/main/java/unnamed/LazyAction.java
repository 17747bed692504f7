/*
 * Bundles two deferred actions into one Function0, and the id given with the target chooses which
 * one runs.
 */
package unnamed;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.vallenix.android.zebraenglish.util.RxTipPermissions;
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

import kotlin.jvm.functions.Function0;

public final class LazyAction implements Function0 {
    public final int id;
    public final Object target;

    public LazyAction(Object target, int i) {
        this.id = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                // id 0 needs a GeneralShareWebAppActivity target. It requests camera permission
                // and returns the subscription made by subscribing CameraPermissionConsumer to the
                // request.
                GeneralShareWebAppActivity generalShareWebAppActivity = (GeneralShareWebAppActivity) target;
                return new RxTipPermissions(generalShareWebAppActivity).request("android.permission.CAMERA").subscribe(new CameraPermissionConsumer(generalShareWebAppActivity));
            default:
                // Every other id treats target as a SafeActivityEmbeddingComponentProvider. A
                // target of the wrong type for its id fails with ClassCastException.
                SafeActivityEmbeddingComponentProvider safeActivityEmbeddingComponentProvider = (SafeActivityEmbeddingComponentProvider) target;
                return SafeActivityEmbeddingComponentProvider.e(safeActivityEmbeddingComponentProvider);
        }
    }
}

package unnamed;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Once storage may be written, the share-able web page captures itself (to save or share the image). */
public final class StoragePermissionCallback implements Function0<Unit> {
    private final GeneralShareWebAppActivity activity;

    public StoragePermissionCallback(GeneralShareWebAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        GeneralShareWebAppActivity.requestCapture(activity);
        return Unit.INSTANCE;
    }
}

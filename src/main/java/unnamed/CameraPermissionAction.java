package unnamed;

import android.Manifest;

import com.vallenix.android.zebraenglish.util.RxTipPermissions;
import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;

/** The share-able web page's camera command: asks for the camera, then takes the photo; a refusal fails the command. */
public final class CameraPermissionAction implements Function0<Disposable> {
    private final GeneralShareWebAppActivity activity;

    public CameraPermissionAction(GeneralShareWebAppActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public Disposable invoke() {
        return new RxTipPermissions(activity).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                activity.getImageActionHelper().takePhoto();
            } else {
                activity.cameraListener.onFail("permission denied");
            }
        });
    }
}

package unnamed;

import android.Manifest;
import android.os.Bundle;

import com.vallenix.android.zebraenglish.dialog.SelectPhotoSourceDialog;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;

/**
 * The photo-source sheet's capture choice, run through the screen's safeRxPermission: asks for the
 * camera; granted, the sheet's listener is told to capture and the sheet closes; refused, the
 * permission tip (request code 4, the camera) is shown on the sheet's screen.
 */
public final class CapturePermissionAction implements Function0<Disposable> {
    private final SelectPhotoSourceDialog dialog;

    public CapturePermissionAction(SelectPhotoSourceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Disposable invoke() {
        return new RxPermissions(dialog.requireActivity()).request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        if (dialog.listener != null) {
                            dialog.listener.onCapture();
                        }
                        dialog.dismiss();
                    } else {
                        Bundle args = new Bundle();
                        args.putInt("permission.request.code", 4);
                        SelectPhotoSourceDialog.getContextDelegate(dialog).showDialogFragment(PermissionTipDialog.class, args);
                    }
                });
    }
}

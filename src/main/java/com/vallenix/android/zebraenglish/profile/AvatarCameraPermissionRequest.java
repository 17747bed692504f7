package com.vallenix.android.zebraenglish.profile;

import android.Manifest;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.RxPermissions;

/**
 * The avatar sheet's camera check that CameraPermissionClickListener hands to the screen's
 * safeRxPermission: asks for the camera and gives the answer to the sheet.
 */
final class AvatarCameraPermissionRequest implements Function0<Disposable> {
    private final SelectAvatarDialog dialog;

    AvatarCameraPermissionRequest(SelectAvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Disposable invoke() {
        Function1<Boolean, Unit> action = granted -> {
            dialog.onCameraPermission(granted);
            return Unit.INSTANCE;
        };
        return new RxPermissions(dialog.requireActivity()).request(Manifest.permission.CAMERA)
                .subscribe(new PermissionResultConsumer(action));
    }

    /** One answer of the request (granted or not), to the sheet's action. */
    static void a(Object granted, Function1 action) {
        action.invoke(Boolean.TRUE.equals(granted));
    }
}

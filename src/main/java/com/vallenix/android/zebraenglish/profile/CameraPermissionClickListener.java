/*
 * On click, asks the dialog's YtkActivity to run an AvatarCameraPermissionRequest for that dialog
 * through safeRxPermission; if the dialog has no activity, the click does nothing.
 */
package com.vallenix.android.zebraenglish.profile;

import android.view.View;

import com.zebra.android.common.base.YtkActivity;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final SelectAvatarDialog dialog;

    public CameraPermissionClickListener(SelectAvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SelectAvatarDialog selectAvatarDialog = this.dialog;
        YtkActivity ytkActivity = selectAvatarDialog.getYtkActivity();
        if (ytkActivity != null) {
            ytkActivity.safeRxPermission(new AvatarCameraPermissionRequest(selectAvatarDialog));
        }
    }
}

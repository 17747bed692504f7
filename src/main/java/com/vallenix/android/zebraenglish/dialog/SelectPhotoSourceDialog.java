/*
 * Shows a bottom sheet with three choices (capture, gallery and cancel) for picking a photo
 * source. innerCreateDialog builds a cancelable dialog from the layout. afterViewsInflate, which
 * needs the ViewId fields already set, then sizes the window and wires the buttons. Gallery and
 * cancel report to the caller-set listener, while capture is routed through a permission request
 * on the hosting activity.
 */
package com.vallenix.android.zebraenglish.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zensazo.android.common.injector.ViewId;

import unnamed.BaseDialogFragment2;
import unnamed.BroadcastFragmentHelper;
import unnamed.CapturePermissionAction;
import unnamed.PortalLayoutIds;
import unnamed.PortalStyles;
import unnamed.ScreenMetrics;

public class SelectPhotoSourceDialog extends BaseDialogFragment2 {

    @ViewId(resName = "capture")
    private TextView captureView;

    @ViewId(resName = "gallery")
    private TextView galleryView;

    @ViewId(resName = "cancel")
    private TextView cancelView;

    public PhotoSourceListener listener;

    /**
     * Exposes the delegate of the dialog's screen (its dialogs and fragments) to callers outside the class.
     */
    public static BroadcastFragmentHelper getContextDelegate(SelectPhotoSourceDialog dialog) {
        return dialog.getYtkActivity().getContextDelegate();
    }

    @Override
    @NonNull
    public final Dialog innerCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), PortalStyles.Theme_App_Dialog);
        dialog.setContentView(
                LayoutInflater.from(getActivity()).inflate(PortalLayoutIds.portal_dialog_select_photo_source, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final void afterViewsInflate(final Dialog dialog) {
        super.afterViewsInflate(dialog);

        // Width is SCREEN_WIDTH pixels and gravity is bottom, so the sheet spans the screen along
        // its lower edge; the changed attributes apply only once written back with setAttributes.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenMetrics.SCREEN_WIDTH;
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(layoutParams);

        captureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capture neither calls the listener nor dismisses here; it passes this dialog to
                // a CapturePermissionAction run through safeRxPermission.
                getYtkActivity().safeRxPermission(new CapturePermissionAction(SelectPhotoSourceDialog.this));
            }
        });

        galleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only when a listener is set; with none, the tap leaves it
                // open.
                if (listener != null) {
                    listener.onGallery();
                    dismiss();
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                // Cancel dismisses whether or not a listener is set.
                dismiss();
            }
        });
    }

    @Override
    public final void onCancel() {
        // Base cancel handling runs before the listener hears of it.
        super.onCancel();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface PhotoSourceListener {
        void onCapture();
        void onGallery();
        void onCancel();
    }
}

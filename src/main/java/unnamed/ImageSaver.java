/*
 * Saves a bitmap to the media store through StorageUtil and reports the outcome with a success or
 * failure toast, optionally showing a SavingDialog on the activity in the meantime.
 */
package unnamed;

import android.graphics.Bitmap;

import com.vallenix.android.zebraenglish.dialog.ProgressDialog;
import com.vallenix.android.zebraenglish.storage.StorageUtil;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.ui.ToastType;
import com.zebra.android.ui.ZToast;
import com.zebra.curry.resources.LangUtils;

public final class ImageSaver {
    public static void saveBitmap(YtkActivity activity, Bitmap bitmap, String name, boolean showProgress) {
        if (bitmap != null) {
            // The dialog appears only when progress is requested and an activity is present.
            if (showProgress && activity != null) {
                activity.showLoadingDialog(SavingDialog.class);
            }
            // SaveResultCallback receives the activity and the showProgress flag to handle the
            // outcome of the save.
            StorageUtil.INSTANCE.saveBitmapToMediaForJava(activity, bitmap, name, new SaveResultCallback(activity, showProgress));
            return;
        }
        // A null bitmap skips saving; the failure toast appears only when showProgress is true,
        // otherwise the call does nothing.
        if (showProgress) {
            showSaveResult(false);
        }
    }

    public static void showSaveResult(boolean saved) {
        if (saved) {
            ZToast.show(LangUtils.getString(CommonStrings.zebra_common_saved_to_album), ToastType.SUCCESS);
        } else {
            ZToast.show(LangUtils.getString(CommonStrings.zebra_common_save_fail), ToastType.FAILED);
        }
    }

    /**
     * The loading dialog class passed to showLoadingDialog; its text comes from a localized
     * string.
     */
    public static class SavingDialog extends ProgressDialog {
        @Override // com.vallenix.android.zebraenglish.dialog.ProgressDialog
        public final String getLoadingText() {
            return LangUtils.getString(CommonStrings.zebra_common_saving_to_album);
        }
    }
}

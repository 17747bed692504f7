/*
 * Builds a full-screen translucent dialog that shows a ProgressView with a loading message.
 * Subclasses can change the text by overriding getLoadingMessage.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.zebraenglish.ui.progress.ProgressView;

public class ProgressDialogFragment extends BaseDialogFragment2 implements ProgressCapable {

    @Override
    public final Dialog innerCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getHostActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View view = LayoutInflater.from(getHostActivity()).inflate(RLayout.ytkprogress_dialog, null);
        dialog.setContentView(view);
        // Back-press cancel follows the fragment's own cancelable flag, but touches outside never
        // dismiss the dialog.
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(false);
        ProgressView progressView = (ProgressView) dialog.findViewById(RId.ytkprogress_view);
        progressView.setMessage(getLoadingMessage());
        return dialog;
    }

    /**
     * Read once, while the dialog is created, so a later change to the text is not shown in a
     * dialog already open.
     */
    public String getLoadingMessage() {
        return getString(CommonUiStringIds.ytkprogress_loading);
    }
}

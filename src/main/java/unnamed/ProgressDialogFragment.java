package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zensazo.android.common.progress.ui.ProgressView;

public class ProgressDialogFragment extends BaseDialogFragment implements ProgressCapable {

    @Override
    public final Dialog innerCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getBaseActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View view = LayoutInflater.from(getBaseActivity()).inflate(RLayout.ytkprogress_dialog, null);
        dialog.setContentView(view);
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(false);
        ProgressView progressView = (ProgressView) dialog.findViewById(RId.ytkprogress_view);
        progressView.setMessage(getLoadingMessage());
        return dialog;
    }

    /**
     * Can be overridden to change the message; the default is the loading string resource.
     */
    public String getLoadingMessage() {
        return getString(RString.ytkprogress_loading);
    }
}

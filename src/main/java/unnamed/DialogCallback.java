package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.zebraenglish.dialog.ProgressDialog;
import com.zebra.android.common.base.YtkActivity;

/** Shows the loading dialog on the screen while its logout request runs (kind 0). */
public final class DialogCallback implements Runnable {
    @Nullable
    public final YtkActivity activity;
    public final int kind;

    public DialogCallback(@Nullable YtkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity != null && !activity.isFinishing()) {
            activity.showLoadingDialog(ProgressDialog.class);
        }
    }
}

/*
 * Builds an AlertDialog list whose rows follow shareTypes in order, so a row's index maps back to
 * its type. A tap calls the matching listener method, and closing the sheet also calls onDismiss.
 * The arguments supply the title and whether the cancel button is hidden. setListener and
 * setShareTypes must be called before the dialog is created for the rows and taps to follow them.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.vallenix.android.zebraenglish.R;
import com.zebra.curry.resources.LangUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The share-able web page's share sheet: one row a share type (WeChat chat, WeChat Moments, save the image),
 * under the title of its "ShareDialog.title" argument; the choice and the dismissal go to its listener.
 */
public class ShareDialogBase extends DialogFragment {
    public static final int TYPE_WECHAT = 0;
    public static final int TYPE_MOMENTS = 1;
    public static final int TYPE_DOWNLOAD = 2;

    /** Told the share type chosen, and that the sheet closed. */
    public interface Listener {
        void onDismiss();

        void onDownload();

        void onWeChat();

        void onMoments();
    }

    private Listener listener;
    private List<Integer> shareTypes = Arrays.asList(TYPE_WECHAT, TYPE_MOMENTS, TYPE_DOWNLOAD);

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Copies the list, so later changes to the caller's list leave the rows unchanged.
     */
    public void setShareTypes(ArrayList<Integer> shareTypes) {
        this.shareTypes = new ArrayList<>(shareTypes);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String[] labels = new String[shareTypes.size()];
        // Any type other than WeChat or Moments is labelled as save image, and choose treats it as
        // download too.
        for (int i = 0; i < labels.length; i++) {
            int type = shareTypes.get(i);
            labels[i] = LangUtils.getString(type == TYPE_WECHAT ? R.string.zebra_common_wechat_friends
                    : type == TYPE_MOMENTS ? R.string.zebra_common_wechat_moment : R.string.web_share_save_image);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(args == null ? null : args.getString("ShareDialog.title"))
                .setItems(labels, (dialog, which) -> choose(shareTypes.get(which)));
        // Without arguments, or unless ShareDialog.hide_cancel is true, a cancel button is added;
        // its null listener just closes the sheet.
        if (args == null || !args.getBoolean("ShareDialog.hide_cancel")) {
            builder.setNegativeButton(R.string.zebra_common_cancel, null);
        }
        return builder.create();
    }

    private void choose(int type) {
        // With no listener the tap still closes the dialog but is otherwise ignored.
        if (listener == null) {
            return;
        }
        if (type == TYPE_WECHAT) {
            listener.onWeChat();
        } else if (type == TYPE_MOMENTS) {
            listener.onMoments();
        } else {
            listener.onDownload();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }
}

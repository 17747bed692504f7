/*
 * A base dialog that shows the subclass's layout on a translucent, title-less theme and wires its
 * two buttons. afterViewsInflate sets both labels and click listeners, then calls setUpDialogViews
 * and then applyTheme, in that order. The positive and negative label methods fall back to the
 * confirm and cancel labels, which default to the common OK and Cancel strings.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog of the subclass's layout with a confirm (positive) and a cancel (negative) button: the
 * subclass sets up its views and theme, confirm goes to onButtonClicked, cancel closes the dialog.
 */
public abstract class ButtonDialogFragment extends BaseDialogFragment2 {

    public abstract int getLayoutId();

    public abstract void setUpDialogViews(Dialog dialog);

    public void applyTheme() {
    }

    public String getConfirmButtonText() {
        return getString(CommonUiStringIds.ytkfdialog_ok);
    }

    public String getCancelButtonText() {
        return getString(CommonUiStringIds.ytkfdialog_cancel);
    }

    /**
     * Defaults to getConfirmButtonText, so a subclass can override either method to change the
     * label.
     */
    public String getPositiveButtonText() {
        return getConfirmButtonText();
    }

    public String getNegativeButtonText() {
        return getCancelButtonText();
    }

    /**
     * By default confirming only closes the dialog. Subclasses override this to act before
     * dismissing or instead of it.
     */
    public void onButtonClicked() {
        dismiss();
    }

    @Override
    public Dialog innerCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getHostActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(getLayoutId());
        return dialog;
    }

    @Override
    public void afterViewsInflate(Dialog dialog) {
        // The layout from getLayoutId must contain views with the ids btn_positive and
        // btn_negative. Otherwise findViewById returns null and setText throws a
        // NullPointerException.
        TextView positive = dialog.findViewById(RId.btn_positive);
        TextView negative = dialog.findViewById(RId.btn_negative);
        positive.setText(getPositiveButtonText());
        negative.setText(getNegativeButtonText());
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs after the buttons are wired, so subclass code finds the labels and listeners
        // already set and can replace them.
        setUpDialogViews(dialog);
        applyTheme();
    }
}

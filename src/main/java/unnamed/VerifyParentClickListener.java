/*
 * Passes each clicked view to VerifyParentDialogSpeaking.ignoreClick and does nothing else.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.zebraenglish.dialog.VerifyParentDialogSpeaking;

public final class VerifyParentClickListener implements android.view.View.OnClickListener
{
    @Override
    public final void onClick(final View view) {
        VerifyParentDialogSpeaking.ignoreClick(view);
    }
}

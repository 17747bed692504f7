/*
 * Relays the end of an animation to the blink listener of the dialog reached through the holder
 * chain, so that listener learns when the blink animation has finished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.vallenix.android.chinese.episode.dialog.ChnBlinkDialog;
import com.vallenix.android.chinese.episode.dialog.BlinkDialogHolder;

public final class BlinkAnimatorListener extends AnimatorListenerAdapter {
    public final BlinkDialogHolder outer;

    public BlinkAnimatorListener(BlinkDialogHolder blinkDialogHolder) {
        this.outer = blinkDialogHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ChnBlinkDialog chnBlinkDialog = this.outer.owner.dialogOwner.dialog;
        // Both checks must pass. A missing listener or a null getDialog() result drops the
        // callback without any error.
        if (chnBlinkDialog.blinkListener != null && chnBlinkDialog.getDialog() != null) {
            this.outer.owner.dialogOwner.dialog.blinkListener.onBlinkEnd();
        }
    }
}

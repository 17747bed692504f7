/*
 * Animator listener that tells an EpisodeDialog its animation finished; a cancelled animation
 * reaches it too, since cancelling also ends the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.vallenix.android.chinese.episode.dialog.EpisodeDialog;

public final class DialogAnimatorEndListener extends AnimatorListenerAdapter {
    public final EpisodeDialog dialog;

    public DialogAnimatorEndListener(EpisodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.dialog.onAnimationFinished();
    }
}

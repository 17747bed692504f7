/*
 * Removes the web recorder fragment, tagged with its class name, from an activity; nothing happens
 * when none is found.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.zebraenglish.web.fragment.AudioRecordFragment;

/** Hides a web page's audio recorder (AudioRecordFragment, added under its class name). */
public final class AudioRecordHelper {
    private AudioRecordHelper() {
    }

    public static void hide(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(AudioRecordFragment.class.getName());
        if (fragment != null) {
            // Allows the commit after the activity has saved its state, at the cost of losing the
            // removal on restore.
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}

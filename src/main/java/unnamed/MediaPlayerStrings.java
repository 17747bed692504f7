/*
 * Exposes two of the app's string resource ids as constants for the player views.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Strings of the media player's views. */
public final class MediaPlayerStrings {
    /**
     * Private: the class only holds constants.
     */
    private MediaPlayerStrings() {
    }

    public static final int zebra_common_load_error_retry = R.string.zebra_common_load_error_retry;
    public static final int zebra_common_network_exception_check_net_setup = R.string.zebra_common_network_exception_check_net_setup;
}

package unnamed;

import com.vallenix.zebra.live.LiveAndroid;

/**
 * The host's logger of the live library's pre-downloads.
 */
public interface PredownloadLogger extends LiveAndroid.PredownloadLogger {
}

package unnamed;

import com.vallenix.android.zebraenglish.R;

/**
 * Raw sounds the code names by field: the sound played when recording starts.
 */
public final class RawResources {
    public static final int start = R.raw.start;

    private RawResources() {
    }
}

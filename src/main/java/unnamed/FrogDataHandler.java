package unnamed;

import com.zensazo.android.common.frog.data.FrogData;

/**
 * Receives each Frog analytics event as it is logged.
 */
public interface FrogDataHandler {
    void onEvent(FrogData data);
}

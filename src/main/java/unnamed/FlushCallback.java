package unnamed;

import android.os.Handler;
import android.os.Message;

/** The old Frog client's flush thread: message 2 uploads what the logger holds. */
public final class FlushCallback implements Handler.Callback {
    public final FrogLogger logger;

    public FlushCallback(FrogLogger logger) {
        this.logger = logger;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message == null || message.what != 2) {
            return false;
        }
        logger.logWriter.flushPending();
        return true;
    }
}

/*
 * Timer task that, on each run, tries without waiting to send a Flush signal to the dispatcher's
 * event channel, ignoring whether it was accepted.
 */
package unnamed;

import com.bramenia.android.common.log.dispatch.LogDispatcher;

import java.util.TimerTask;

import kotlinx.coroutines.channels.Channel;

public final class LogFlushTask extends TimerTask {

    public final LogDispatcher dispatcher;

    public LogFlushTask(LogDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        ((Channel) this.dispatcher.eventChannel.getValue()).trySend_JP2dKIU(LogDispatcher.Signal.Flush.INSTANCE);
    }
}

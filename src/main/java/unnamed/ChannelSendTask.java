/*
 * Timer task that offers the idle persist action to the dispatcher's storage channel each time it
 * runs.
 */
package unnamed;

import java.util.TimerTask;

import com.bramenia.android.carp.dispatcher.CarpDispatcher;

import kotlinx.coroutines.channels.Channel;

public final class ChannelSendTask extends TimerTask {
    public final CarpDispatcher dispatcher;

    public ChannelSendTask(CarpDispatcher carpDispatcher) {
        this.dispatcher = carpDispatcher;
    }

    @Override
    public final void run() {
        Channel channel;
        channel = (Channel) dispatcher.storageChannel.getValue();
        // offer never suspends the timer thread; when a full channel cannot take the action, it is
        // not queued.
        channel.offer(CarpDispatcher.PersistAction.PersistIdleAction.INSTANCE);
    }
}

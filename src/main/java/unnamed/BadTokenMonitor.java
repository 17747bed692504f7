/*
 * Scans the main thread's pending message queue for activity-destroy messages that target
 * ActivityThread's handler, and reports each one with the given crash flag. findDestroyMessages
 * reads the queue head and then each Message.next link by reflection, while it holds the queue's
 * lock. It collects the matching messages into the list it returns. Every log line goes through
 * the shared TreeLogger tree, and its tag is reset to "BadToken" before each write; events go to
 * SlsClog under "BadToken/Monitor".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.vallenix.android.zebraenglish.log.SlsClog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class BadTokenMonitor {

    /**
     * Taken from TreeLogger.tree once, after its tag is set. The method still resets the tag
     * before each write, because other classes set their own tag on that same tree object.
     */
    @NotNull
    public static final TreeLogger.LogTree logTree;

    public static long timestamp;

    static {
        TreeLogger.LogTree tree = TreeLogger.tree;
        tree.setTag("BadToken");
        logTree = tree;
    }

    /**
     * Returns null on API 28 and later, and when the main looper has no queue. Otherwise it
     * returns a list, possibly empty, of the matching Message objects, which are still linked in
     * the queue. The crash flag only goes into the logs and the event. A reflection failure is
     * logged, and any matches found before it are kept.
     */
    public static ArrayList findDestroyMessages(boolean crash) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return null;
        }
        MessageQueue messageQueue = Looper.getMainLooper().getQueue();
        if (messageQueue == null) {
            return null;
        }
        ArrayList destroyMessages = new ArrayList();
        try {
            Field messagesField = MessageQueue.class.getDeclaredField("mMessages");
            messagesField.setAccessible(true);
            Object firstMessage = messagesField.get(messageQueue);
            if (!(firstMessage instanceof Message)) {
                firstMessage = null;
            }
            Message message = (Message) firstMessage;
            if (message != null) {
                // The walk holds the queue's own monitor, which MessageQueue also takes when it
                // adds or removes messages, so the next links cannot change during the walk.
                synchronized (messageQueue) {
                    while (message != null) {
                        Handler target = message.getTarget();
                        // what == 109 on ActivityThread$H is the activity destroy message
                        if (Intrinsics.areEqual(target != null ? target.getClass().getName() : null, "android.app.ActivityThread$H")) {
                            if (message.what == 109) {
                                TreeLogger.LogTree tree = TreeLogger.tree;
                                tree.setTag("BadToken");
                                tree.info("has activity destroy message when crash = " + crash);
                                Lazy<SlsClog> nowInstance = SlsClog.nowInstance;
                                Object obj2 = message.obj;
                                String messageObj;
                                // A message with a null obj, or one whose toString returns null,
                                // is reported with an empty messageObj.
                                if (obj2 == null || (messageObj = obj2.toString()) == null) {
                                    messageObj = "";
                                }
                                String messageWhen = Long.valueOf(message.getWhen()).toString();
                                SlsClog.clogHelper.logEventToCategory("BadToken/Monitor", new Pair("messageObj", messageObj), new Pair("messageWhen", messageWhen != null ? messageWhen : ""), new Pair("crash", String.valueOf(crash)));
                                destroyMessages.add(message);
                            }
                        }
                        try {
                            // If reading the next link fails, message becomes null, which ends the
                            // loop.
                            Field nextField = Message.class.getDeclaredField("next");
                            nextField.setAccessible(true);
                            Object nextMessage = nextField.get(message);
                            if (!(nextMessage instanceof Message)) {
                                nextMessage = null;
                            }
                            message = (Message) nextMessage;
                        } catch (Exception e) {
                            TreeLogger.LogTree tree2 = TreeLogger.tree;
                            tree2.setTag("BadToken");
                            tree2.logThrowable(e);
                            message = null;
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
        } catch (Exception e2) {
            TreeLogger.LogTree tree3 = TreeLogger.tree;
            tree3.setTag("BadToken");
            tree3.logThrowable(e2);
        }
        return destroyMessages;
    }
}

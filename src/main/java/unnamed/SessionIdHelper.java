/*
 * Keeps one session id per user. It is made at class load for the current user and regenerated by
 * getSessionId whenever FrogConfigManager reports a different user id. An id joins the user id,
 * the current time in milliseconds and a random part drawn from 0 to 999, separated by
 * underscores.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.zebra.android.lib.frog.FrogConfigManager;

import java.util.NoSuchElementException;

import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;

public final class SessionIdHelper {
    @NotNull
    public static final Object lock = new Object();

    @NotNull
    public static volatile String sessionId;
    public static volatile int cachedUserId;

    static {
        int i = FrogConfigManager.getInstance().getUserId();
        sessionId = generateSessionId(i);
        cachedUserId = i;
    }

    @NotNull
    public static String getSessionId() {
        int i = FrogConfigManager.getInstance().getUserId();
        // A new session id is generated whenever the user changes
        if (i != cachedUserId) {
            // Checked again under the lock so that two threads which both saw the change generate
            // only one new id.
            synchronized (lock) {
                if (i != cachedUserId) {
                    sessionId = generateSessionId(i);
                    cachedUserId = i;
                }
            }
        }
        return sessionId;
    }

    public static String generateSessionId(int i) {
        // The caller caches the user id after storing the returned id. Later calls for the same user then
        // reuse sessionId.
        long j = System.currentTimeMillis();
        IntRange2 range = new IntRange2(0, 999, 1);
        Random.Default random = Random.Default;
        Intrinsics.checkNotNull(random, "random");
        int nextInt;
        try {
            nextInt = RandomKt.nextInt(random, range);
        } catch (IllegalArgumentException e) {
            // A failure building the random value surfaces as NoSuchElementException with the same
            // message.
            throw new NoSuchElementException(e.getMessage());
        }
        return i + "_" + j + "_" + kotlin.text.d.H(3, String.valueOf(nextInt));
    }
}

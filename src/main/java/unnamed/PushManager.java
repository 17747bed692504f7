/*
 * Chooses one push channel from the static channels list and sets it up. init keeps the first
 * channel that reports itself available, then disables every other channel, clears its callback
 * and empties the list. The chosen channel is kept in activeChannel. It gets a
 * PushAnalyticsReporter result callback, is enabled, is given a PushTokenListener, is registered,
 * and then has turnOff called on it, in that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.vallenix.android.zebraenglish.push.PushHandler;
import com.vivo.push.util.VivoPushException;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.jetbrains.annotations.NotNull;

public final class PushManager {
   /**
    * Must be filled before init runs. init empties it, so a second init finds no channels and
    * leaves activeChannel null.
    */
   public static final ArrayList<PushChannel> channels = new ArrayList();
   public static PushChannel activeChannel = null;
   public static String lastToken = null;
   public static Integer lastTokenType = null;
   public static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(2);
   public static ScheduledFuture<?> pendingTask;

   public static final void init(@NotNull Context context, @NotNull PushHandler handler, boolean debug, @NotNull String hostWithScheme) throws VivoPushException {
      Intrinsics.checkNotNullParameter(hostWithScheme, "hostWithScheme");
      SolarLog.debugEnabled = debug;
      activeChannel = null;

      for (PushChannel channel : channels) {
         // Once a channel has been chosen, every later channel is disabled, whether it is
         // available or not.
         if (activeChannel == null && channel.isAvailable(context)) {
            activeChannel = channel;
         } else {
            channel.setPushEnabled(context, false);
            channel.setResultCallback(null);
         }
      }

      channels.clear();
      PushChannel current = activeChannel;
      if (current != null) {
         current.setResultCallback(new PushAnalyticsReporter(handler, hostWithScheme));
      }

      current = activeChannel;
      if (current != null) {
         current.setPushEnabled(context, true);
      }

      current = activeChannel;
      if (current != null) {
         current.setMessageHandler(new PushTokenListener());
      }

      current = activeChannel;
      if (current != null) {
         current.register(context);
      }

      current = activeChannel;
      if (current != null) {
         current.turnOff(context);
      }

   }
}

/*
 * Reports push notification events. Each method first passes the event to the PushHandler, then
 * sends the push payload to an analysis endpoint built from hostWithScheme. Arrival and click use
 * the same PushLogReporter.reportPushArrival call and differ only in the path suffix.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.vallenix.android.solar.push.log.PushLogReporter;
import com.vallenix.android.zebraenglish.push.PushHandler;

import org.jetbrains.annotations.NotNull;

public final class PushAnalyticsReporter {
  public final PushHandler pushHandler;
  /**
   * Joined directly with a path that starts with '/', so it should hold scheme and host with no
   * trailing slash.
   */
  public final String hostWithScheme;

  public PushAnalyticsReporter(@NotNull PushHandler pushHandler, @NotNull String hostWithScheme) {
    Intrinsics.checkNotNullParameter(hostWithScheme, "hostWithScheme");
    this.pushHandler = pushHandler;
    this.hostWithScheme = hostWithScheme;
  }

  public final void reportArrival(@NotNull Context context, @NotNull PushInfo pushInfo) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(pushInfo, "info");
    pushHandler.onPushArrived(context, pushInfo);
    Intrinsics.checkNotNullParameter(hostWithScheme, "hostWithScheme");
    PushLogReporter.reportPushArrival(context, hostWithScheme + "/vallenix-notify-push/android/push/analysis/arrive", pushInfo.payload);
  }

  public final void reportClick(@NotNull Context context, @NotNull PushInfo pushInfo) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(pushInfo, "info");
    // The click goes to the handler before logging, so an exception from the handler stops the
    // report.
    pushHandler.onPushClicked(context, pushInfo);
    Intrinsics.checkNotNullParameter(hostWithScheme, "hostWithScheme");
    PushLogReporter.reportPushArrival(context, hostWithScheme + "/vallenix-notify-push/android/push/analysis/click", pushInfo.payload);
  }
}

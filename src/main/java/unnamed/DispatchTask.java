/*
 * Runs one of several deferred actions chosen by an integer kind, casting target and payload to
 * the types that kind expects. Kind 0 hands a string to a web-app fragment caller, and kind 1
 * writes a gzip-compressed envelope over HTTP and logs the outcome. Kind 2 delivers a path to a
 * firmware-update callback, and any other kind works on an Activity payload.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppFragment;
import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppFragment$liveCommerceGoodsListWebAppCaller$1;
import com.velvovan.engine.utils.YLFirmwareUpdate;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPOutputStream;

public final class DispatchTask implements Runnable {
    public final int kind; // 任务类型
    public final Object target; // 目标对象
    public final Object payload;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Callers must pair each kind with matching target and payload types; a mismatch throws
        // ClassCastException inside run, not when the task is built.
        switch (this.kind) {
            case 0:
                LiveWebAppFragment$liveCommerceGoodsListWebAppCaller$1.call((LiveWebAppFragment) this.target, (String) this.payload);
                return;
            case 1: {
                // 以 gzip 形式把 envelope 发送到 Spotlight，结束后记录响应码并关闭连接
                CheckInEvent envelope = (CheckInEvent) this.payload;
                SpotlightIntegration integration = (SpotlightIntegration) this.target;
                try {
                    SentryOptions options = integration.a;
                    if (options == null) {
                        throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                    }
                    // The endpoint is the spotlight connection url from the options when one is
                    // set, otherwise one of two fixed local addresses chosen by a flag.
                    HttpURLConnection connection = SpotlightIntegration.c(options.getSpotlightConnectionUrl() != null
                            ? integration.a.getSpotlightConnectionUrl()
                            : io.sentry.util.o.a ? "http://10.0.2.2:8969/stream"
                            : "http://localhost:8969/stream");
                    // Both streams are closed before the catch and finally blocks run, so the gzip
                    // trailer has been written by the time the finally block reads the response
                    // code.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        integration.a.getSerializer().c(envelope, stream);
                    } catch (Throwable e) {
                        integration.b.log(SentryLevel.ERROR,
                                "An exception occurred while submitting the envelope to the Sentry server.", e);
                    } finally {
                        integration.b.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", connection.getResponseCode());
                        SpotlightIntegration.a(connection);
                    }
                } catch (Exception e) {
                    integration.b.log(SentryLevel.ERROR,
                            "An exception occurred while creating the connection to spotlight.", e);
                }
                return;
            }
            case 2:
                YLFirmwareUpdate.deliverPath((YLFirmwareUpdate.PathCallback) this.target, (String) this.payload);
                return;
            // Every kind other than 0, 1 and 2 lands here, so the payload must be an Activity.
            default:
                ((io.sentry.android.core.b) this.target).a.add((Activity) this.payload);
                return;
        }
    }
}

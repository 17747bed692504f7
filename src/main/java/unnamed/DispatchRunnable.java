/*
 * Runs one of twelve deferred actions picked by an integer kind, casting the stored target to the
 * type that kind expects, so a wrong pairing of kind and target throws ClassCastException when
 * run. The actions include starting a surface render monitor for an oral live activity, confirming
 * a dialog, sampling memory, writing an app-start profiling config for Sentry and capturing a
 * session-replay screenshot. The other kinds hand the target to a static or instance method of its
 * own class. The constructor takes the target before the kind.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.QueryInterceptorDatabase;

import com.vallenix.android.zebraenglish.dialog.BaseCommonDialog;
import com.google.android.material.search.SearchView;
import com.velvovan.engine.event.SystemEventMonitor;
import com.zebra.android.ai.oral.activity.AiOralLiveActivity;
import com.zebra.android.ai.oral.monitor.SurfaceRenderMonitor;
import com.zebra.service.config.ConfigServiceApi;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.AppLifecycleIntegration;
import io.sentry.android.replay.WindowRecorder;
import io.sentry.protocol.TransactionNameSource;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.Reference;
import java.lang.reflect.Field;

public final class DispatchRunnable implements Runnable {
    /**
     * Kinds 0 to 10 have their own branch; every other value, negative ones included, takes the
     * window recorder branch.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int marker = AiOralLiveActivity.staticMarker;
                AiOralLiveActivity activity = (AiOralLiveActivity) this.target;
                // A null target fails here before any work is done.
                NullChecks.checkNotNullParameter(activity, "this$0");
                TreeLogger.LogTree logTree = activity.getLogTree();
                LazyRef<Field> cachedField = SurfaceRenderMonitor.cachedField;
                // The remote switch "aiOral.surfaceMonitor.enable", with default false, is only
                // logged; whether monitoring starts depends on the lazy monitor below.
                logTree.logMessage("surfaceMonitor enable: " + ConfigServiceApi.INSTANCE.getSwitchManager().getSwitch("aiOral.surfaceMonitor.enable", false));
                SurfaceRenderMonitor value = (SurfaceRenderMonitor) activity.surfaceMonitorLazy.getValue();
                // The lazy monitor may yield null; only a non-null monitor is started, on the
                // activity's root binding view.
                if (value != null) {
                    ConstraintLayout root = activity.getBinding().getRoot();
                    NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
                    value.startMonitoring(root);
                }
                break;
            }
            case 1: {
                BaseCommonDialog dialog = (BaseCommonDialog) this.target;
                NullChecks.checkNotNullParameter(dialog, "this$0");
                dialog.confirm();
                break;
            }
            case 2: {
                ContentLoadingProgressBar.c((ContentLoadingProgressBar) this.target);
                break;
            }
            case 3: {
                MemoryUsageMonitor monitor = (MemoryUsageMonitor) this.target;
                NullChecks.checkNotNullParameter(monitor, "this$0");
                monitor.sampleMemory();
                break;
            }
            case 4: {
                MultiInstanceInvalidationClient.b((MultiInstanceInvalidationClient) this.target);
                break;
            }
            case 5: {
                QueryInterceptorDatabase.q((QueryInterceptorDatabase) this.target);
                break;
            }
            case 6: {
                SearchView.d((SearchView) this.target);
                break;
            }
            case 7: {
                SentryOptions options = (SentryOptions) this.target;
                // Without a cache directory there is nowhere to put the config file, so this kind
                // does nothing.
                String cacheDirPathWithoutDsn = options.getCacheDirPathWithoutDsn();
                if (cacheDirPathWithoutDsn != null) {
                    File file = new File(cacheDirPathWithoutDsn, "app_start_profiling_config");
                    // Any Throwable from here down, file writing included, is caught by the outer
                    // catch and logged at ERROR rather than thrown.
                    try {
                        io.sentry.util.d.a(file);
                        // Goes on only if at least one of the two app-start profiling options is
                        // set; with neither, no file is written.
                        if (options.isEnableAppStartProfiling() || options.isStartProfilerOnAppStart()) {
                            // Example: enableAppStartProfiling true, startProfilerOnAppStart false
                            // and tracing off gives true here, so it logs at INFO and stops;
                            // startProfilerOnAppStart alone does not need tracing.
                            if (!options.isStartProfilerOnAppStart() && !options.isTracingEnabled()) {
                                options.getLogger().d(SentryLevel.INFO, "Tracing is disabled and app start profiling will not start.");
                                break;
                            }
                            // createNewFile returns false when the file already exists; then
                            // nothing is written and control reaches the final break.
                            if (file.createNewFile()) {
                                SamplingDecision samplingDecision;
                                // With enableAppStartProfiling the decision comes from the
                                // internal traces sampler, given an "app.launch" transaction with
                                // operation "profile" and a random double; with only
                                // startProfilerOnAppStart a decision built from Boolean.FALSE and
                                // null is used instead.
                                if (options.isEnableAppStartProfiling()) {
                                    TransactionSpec transactionContext = new TransactionSpec("app.launch", TransactionNameSource.CUSTOM, "profile", null);
                                    SamplingInput samplingContext = new SamplingInput(transactionContext, io.sentry.util.q.a().nextDouble());
                                    samplingDecision = options.getInternalTracesSampler().a(samplingContext);
                                } else {
                                    samplingDecision = new SamplingDecision(Boolean.FALSE, null);
                                }
                                io.sentry.r profile = new io.sentry.r(options, samplingDecision);
                                // Serialize the profiling config; the writer and the stream are closed on every path.
                                OutputStream fileStream = new FileOutputStream(file);
                                try {
                                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fileStream, TextEncodings.DEFAULT));
                                    try {
                                        options.getSerializer().e(profile, writer);
                                    } catch (Throwable th) {
                                        try {
                                            writer.close();
                                        } catch (Throwable th2) {
                                            // A failure while closing is kept as a suppressed
                                            // exception, so the serializer's error is the one
                                            // rethrown.
                                            th.addSuppressed(th2);
                                        }
                                        throw th;
                                    }
                                    writer.close();
                                } catch (Throwable writerError) {
                                    try {
                                        fileStream.close();
                                    } catch (Throwable closeError) {
                                        writerError.addSuppressed(closeError);
                                    }
                                    throw writerError;
                                }
                                // writer.close already closed this stream through the wrapper
                                // chain; closing a closed FileOutputStream again has no effect.
                                fileStream.close();
                                break;
                            }
                        }
                    } catch (Throwable exception) {
                        // Errors are logged with the exception attached and not rethrown, so this
                        // runnable does not fail because of file I/O.
                        options.getLogger().a(SentryLevel.ERROR, "Unable to create app start profiling config file. ", exception);
                    }
                }
                break;
            }
            case 8: {
                ((ShareBitmapAction) this.target).invoke();
                break;
            }
            case 9: {
                SystemEventMonitor.onScheduled((SystemEventMonitor) this.target);
                break;
            }
            case 10: {
                ((AppLifecycleIntegration) this.target).c();
                break;
            }
            default: {
                // The target must be a WindowRecorder here, because this branch is the fallback
                // for every unlisted kind.
                WindowRecorder recorder = (WindowRecorder) this.target;
                NullChecks.checkNotNullParameter(recorder, "this$0");
                io.sentry.android.replay.m screenshotRecorder = recorder.j_2;
                // With no screenshot recorder set, nothing happens.
                if (screenshotRecorder != null) {
                    boolean capturing = screenshotRecorder.m.get();
                    SentryOptions options = screenshotRecorder.b;
                    // When flag m is false the recorder counts as paused: nothing is captured, and
                    // a DEBUG message is logged only when the session-replay option l is set.
                    if (!capturing) {
                        if (options.getSessionReplay().l) {
                            options.getLogger().d(SentryLevel.DEBUG, "ScreenshotRecorder is paused, not capturing screenshot");
                        }
                    } else if (!screenshotRecorder.l.get() && screenshotRecorder.n.get()) {
                        screenshotRecorder.e.C(screenshotRecorder.i);
                    } else {
                        Reference rootRef = screenshotRecorder.f;
                        View rootView = rootRef != null ? (View) rootRef.get() : null;
                        // The root view must exist, have positive width and height and be shown; a
                        // 0x0 view, for example one not yet laid out, is logged and skipped.
                        if (rootView == null || rootView.getWidth() <= 0 || rootView.getHeight() <= 0 || !rootView.isShown()) {
                            options.getLogger().d(SentryLevel.DEBUG, "Root view is invalid, not capturing screenshot");
                        } else {
                            Window window = io.sentry.android.replay.o.a(rootView);
                            if (window == null) {
                                options.getLogger().d(SentryLevel.DEBUG, "Window is invalid, not capturing screenshot");
                            } else {
                                // The capture runs later as a kind 1 posted task that carries the
                                // window and root view; it is not run inline.
                                PostedTask task = new PostedTask(screenshotRecorder, 1, window, rootView);
                                screenshotRecorder.c.a.post(task);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}

/*
 * Sets up event upload: it picks an HTTP transport, builds a single-thread executor and queues one
 * upload task for each batch of 100 stored records.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TransportScheduler
{
    public static final DecimalFormat PERCENT_FORMAT;
    public HttpTransport<List<byte[]>> transport;
    public final ExecutorService executor;
    public final DelegatingSingleObserver config;
    public final com.xingin.xhssharesdk.b.r shareConfig;
    
    public TransportScheduler(final com.xingin.xhssharesdk.b.r shareConfig, final DelegatingSingleObserver config) {
        this.transport = null;
        final CenterStageUseCase dataGatherer = new CenterStageUseCase();
        // Any failure while building the OkHttp-based transport leaves transport null, and the
        // code below then uses SolarLogger.
        try {
            this.transport = new OkHttpTransport<>(dataGatherer);
        }
        catch (Throwable t) {
            // falls back to the original transport below
        }
        if (this.transport == null) {
            this.transport = new SolarLogger();
            CenterStageUseCase.logFormatted("use OriginalHTTPTransport ");
        }
        else {
            CenterStageUseCase.logFormatted("use OKHTTPTransport ");
        }
        this.config = config;
        this.shareConfig = shareConfig;
        this.executor = Executors.newSingleThreadExecutor(new ShareThreadFactory(shareConfig));
        final long count = ((RecordStore) config.disposableRef).count();
        // Ceiling division by 100: 250 records give 3 batches, 100 give 1, and 0 give none.
        final long batches = (count + 100L - 1L) / 100L;
        for (long batch = 0L; batch < batches; ++batch) {
            // The tasks run one at a time, in the order they were submitted, on the executor's
            // single thread.
            this.executor.execute(new DelegatingRunnable(this, 5));
        }
    }
    
    static {
        PERCENT_FORMAT = new DecimalFormat("0.00");
    }
}

/*
 * Drives one FileDownloadTask from start to result on the calling thread. It starts a
 * HandlerThread that repeatedly runs the task's progress runnable, optionally probes every URL's
 * size with parallel ranged requests gathered by a latch, and seeds the task's size and progress
 * maps. It then submits threadCount DownloadWorker instances that share one latch, a success
 * queue, a fail queue and a URL cache, and it blocks until the latch is released. Afterwards it
 * marks the task stopped, halts progress posting, merges the failed URLs and hands a
 * DownloadResult to the task listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.os.HandlerThread;

import com.vallenix.android.zebra.downloadcomponent.core.FileDownloadTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Request;

/**
 * Runs a batch download (mode 0, target a FileDownloadTask): probes the sizes, runs the workers
 * and reports the result. Any other mode is refused.
 */
public final class DownloadRunnable implements Runnable {

    /**
     * Picks the action in run; only 0 is handled, and any other value throws
     * IllegalArgumentException.
     */
    public final int mode;
    /**
     * Cast to FileDownloadTask when mode is 0; run reads and writes many of its fields without
     * further locking here.
     */
    public final Object target;

    public DownloadRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.mode) {
                case 0:
                    FileDownloadTask task = (FileDownloadTask) this.target;
                    Intrinsics.checkNotNullParameter(task, "this$0");
                    // An already stopped task does nothing: no onStart, no workers and no
                    // onResult.
                    if (!task.stopped) {
                        task.taskListener.onStart();
                        HandlerThread handlerThread = task.handlerThread;
                        try {
                            // Thread.start throws if the thread was already started; the error is
                            // only logged and run goes on to use the thread's looper.
                            handlerThread.start();
                        } catch (Throwable th) {
                            String text = ExceptionsKt.stackTraceToString(th);
                            task.logger.error(text);
                        }
                        task.handler = new Handler(handlerThread.getLooper());
                        task.handler.post(task.progressRunnable);
                        System.currentTimeMillis();
                        // This snapshot fixes the URL order, so index i in every later loop refers
                        // to the same URL as sizeList position i.
                        ArrayList urls = new ArrayList(task.urlMap.keySet());
                        task.errorCount = urls.size();
                        task.retryAttempts = new AtomicInteger(0);
                        List sizeList = new ArrayList();
                        // enabled chooses between probing each URL's size over HTTP and skipping
                        // straight to zero sizes.
                        if (task.enabled) {
                            // Filling -1 placeholders first lets each probe callback write its
                            // result by index; a slot that no callback writes stays -1.
                            ArrayList initialSizes = new ArrayList(urls.size());
                            Iterator it = urls.iterator();
                            while (it.hasNext()) {
                                it.next();
                                initialSizes.add(Long.valueOf(-1L));
                            }
                            sizeList = new ArrayList(initialSizes);
                            // One count per URL; the latch goes to every RangeProbeCallback, and
                            // await below blocks until the count reaches zero.
                            CountDownLatch sizeLatch = new CountDownLatch(urls.size());
                            Iterator probeIterator = urls.iterator();
                            int nextIndex = 0;
                            while (probeIterator.hasNext()) {
                                int index = nextIndex;
                                nextIndex++;
                                // The counter can go negative only after int overflow, which
                                // throwIndexOverflow reports.
                                if (index < 0) {
                                    ArrayUtils.throwIndexOverflow();
                                }
                                String url = (String) probeIterator.next();
                                if (task.stopped) {
                                    sizeLatch.countDown();
                                }
                                // The Range header asks for only bytes 0 through 5, so each probe
                                // transfers at most six bytes of body; the callback gets sizeList
                                // and this index to record the URL's size.
                                Request request = new Request.Builder().url(url).header("Range", "bytes=0-5").build();
                                RangeProbeCallback callback = new RangeProbeCallback(task, sizeLatch, url, (ArrayList) sizeList, index);
                                task.httpClient.newCall(request).enqueue(callback);
                            }
                            sizeLatch.await();
                            long totalSize = 0;
                            Iterator sizeIterator = sizeList.iterator();
                            while (sizeIterator.hasNext()) {
                                // Placeholders are summed as they are: sizes 100, -1 and 50 give a
                                // total of 149.
                                totalSize += ((Number) sizeIterator.next()).longValue();
                            }
                            // lastProgressTime receives the total size here, and sizeLimit in the
                            // other branch; progressCallback, when set, is told this total.
                            task.lastProgressTime = totalSize;
                            Function1<Long, Unit> sizeCallback = task.progressCallback;
                            if (sizeCallback != null) {
                                sizeCallback.invoke(Long.valueOf(task.lastProgressTime));
                            }
                            task.logDebug("sizeList size: " + sizeList.size());
                            Iterator logIterator = urls.iterator();
                            int nextSizeIndex = 0;
                            int knownSizeCount = 0;
                            while (logIterator.hasNext()) {
                                int index = nextSizeIndex;
                                nextSizeIndex++;
                                if (index < 0) {
                                    ArrayUtils.throwIndexOverflow();
                                }
                                String url = (String) logIterator.next();
                                // A missing or null entry is stored as size 0, so sizeMap holds a
                                // value for every URL; every progressMap entry starts at 0.
                                Long size = index < sizeList.size() ? (Long) sizeList.get(index) : null;
                                task.sizeMap.put(url, size != null ? size.longValue() : 0L);
                                task.progressMap.put(url, 0L);
                                StringBuilder sb = new StringBuilder();
                                sb.append("url: ");
                                sb.append((String) urls.get(index));
                                sb.append(" size: ");
                                Long loggedSize = index < sizeList.size() ? (Long) sizeList.get(index) : null;
                                sb.append(loggedSize != null ? loggedSize.longValue() : 0L);
                                task.logDebug(sb.toString());
                                // Only strictly positive sizes count as known, so -1 placeholders
                                // and zero sizes do not.
                                if (((Number) sizeList.get(index)).longValue() > 0) {
                                    knownSizeCount++;
                                }
                            }
                            // Adding 0.01 keeps the division defined for an empty URL list, which
                            // gives 0. The threshold is 0.9f widened to double, and the 0.01
                            // pushes a perfect-looking 9 of 10 down to 9 / 10.01 ≈ 0.8991, which
                            // is below it; 10 of 10 gives about 0.999 and passes.
                            double successScale = knownSizeCount / (urls.size() + 0.01d);
                            if (successScale < 0.8999999761581421d) {
                                // When too few sizes are known, progressCounter restarts at 0 and
                                // the ratio is logged under the key sizeSuccessScale.
                                task.progressCounter = new AtomicInteger(0);
                                FileDownloadTask.statistics.getValue().forKey(String.valueOf(successScale), "sizeSuccessScale")
                                        .info("download/progress/backforward");
                            }
                        } else {
                            task.logDebug("not to fetchSize");
                            // Without probing, the total comes from sizeLimit and every URL's size
                            // and progress start at 0.
                            task.lastProgressTime = task.sizeLimit;
                            Iterator urlIterator = urls.iterator();
                            int nextIndex = 0;
                            while (urlIterator.hasNext()) {
                                int index = nextIndex;
                                nextIndex++;
                                if (index < 0) {
                                    ArrayUtils.throwIndexOverflow();
                                }
                                String url = (String) urlIterator.next();
                                task.sizeMap.put(url, 0L);
                                task.progressMap.put(url, 0L);
                            }
                        }
                        // The latch, both queues and urlCache are shared by all workers created
                        // below; the queues are read only after await to build the result.
                        CountDownLatch workerLatch = new CountDownLatch(task.threadCount);
                        ConcurrentLinkedQueue successQueue = new ConcurrentLinkedQueue();
                        ConcurrentLinkedQueue failQueue = new ConcurrentLinkedQueue();
                        ConcurrentHashMap urlCache = new ConcurrentHashMap();
                        int threadCount = task.threadCount;
                        int worker = 0;
                        while (worker < threadCount) {
                            try {
                                DownloadWorker downloadWorker = new DownloadWorker(task, workerLatch, failQueue, urlCache, successQueue);
                                task.executor.execute(downloadWorker);
                            } catch (Throwable th2) {
                                // A failed submission is logged and its count released, and the
                                // loop goes on to the next worker.
                                String errorText = ExceptionsKt.stackTraceToString(th2);
                                task.logger.error(errorText);
                                workerLatch.countDown();
                            }
                            worker++;
                        }
                        task.logDebug("FileDownloadManager wait worker thread: ");
                        // Blocks until the count reaches zero; an InterruptedException here leaves
                        // run through sneakyThrow.
                        workerLatch.await();
                        task.logDebug("FileDownloadManager all worker finished: ");
                        // Marking the task stopped, removing the pending progress runnable and
                        // quitting the thread, in that order, ends progress posting once all
                        // workers are done; quitSafely still lets messages that are already due
                        // run.
                        task.stopped = true;
                        Handler handler = task.handler;
                        if (handler != null) {
                            handler.removeCallbacks(task.progressRunnable);
                        }
                        task.handlerThread.quitSafely();
                        System.currentTimeMillis();
                        ArrayList successUrls = new ArrayList();
                        // The queues are copied only after await, so the lists hold what the
                        // workers left in them.
                        successUrls.addAll(successQueue);
                        ArrayList failedUrls = new ArrayList();
                        failedUrls.addAll(failQueue);
                        task.logDebug("success size " + successQueue.size());
                        task.logDebug("fail size " + failQueue.size());
                        task.logDebug("all size " + urls.size());
                        Iterator failIterator = failQueue.iterator();
                        while (failIterator.hasNext()) {
                            task.logDebug("failurl " + ((String) failIterator.next()));
                        }
                        // Failed URLs are the fail queue plus each non-null url in
                        // task.failedEntries; duplicates are not removed.
                        Iterator<DownloadEntry> entryIterator = task.failedEntries.iterator();
                        while (entryIterator.hasNext()) {
                            String failedUrl = entryIterator.next().url;
                            if (failedUrl != null) {
                                failedUrls.add(failedUrl);
                            }
                        }
                        task.logDebug(" end end end start report =============: \n\n\n");
                        Iterator reportIterator = urls.iterator();
                        int nextReportIndex = 0;
                        while (reportIterator.hasNext()) {
                            int index = nextReportIndex;
                            nextReportIndex++;
                            if (index < 0) {
                                ArrayUtils.throwIndexOverflow();
                            }
                            String url = (String) reportIterator.next();
                            task.logDebug("url is : " + url + " ");
                            // Progress is paired with the probed size only when probing ran,
                            // because sizeList is otherwise empty.
                            if (task.enabled) {
                                task.logDebug(String.valueOf(task.progressMap.get(url)) + ": " + (index < sizeList.size() ? sizeList.get(index) : null));
                            }
                        }
                        task.logDebug(" end end end =============: \n\n\n");
                        task.logger.tag("MATHLOADTAG").debug("performStart调用onEnd");
                        BatchDownloadListener listener = task.taskListener;
                        // The counters are read once here, and the total is the number of entries
                        // in urlMap.
                        DownloadResult downloadResult = new DownloadResult(successUrls, failedUrls, task.startedCount.get(), task.finishedCount.get(), task.failedCount.get(), task.urlMap.size());
                        downloadResult.urlCache = urlCache;
                        listener.onResult(downloadResult);
                    }
                    return;
                default:
                    // The catch below rethrows this unchanged.
                    throw new IllegalArgumentException("no download action " + this.mode);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException from the latches) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing and the original Throwable is thrown as is. The
        // method never returns, and its RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}

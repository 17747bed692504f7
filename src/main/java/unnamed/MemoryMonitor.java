/*
 * Page lifecycle listener that samples process and device memory when a page is left. onPageEnter
 * creates an empty MemorySnapshot and looks up the ActivityManager. onPageLeave reads system, PSS,
 * private dirty, Java heap and native heap figures into both the fields and the snapshot.
 * onPageExit drops both, so a leave does nothing unless an enter has run since the last exit.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Debug;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MemoryMonitor implements PageLifecycleListener {
    @Nullable
    public MemorySnapshot snapshot;
    public long totalBytes;
    public long availableBytes;
    public long pssBytes;
    public long privateDirtyBytes;
    public long usedBytes;
    public long maxBytes;
    @Nullable
    public ActivityManager activityManager;
    @NotNull
    public ActivityManager.MemoryInfo memoryInfo;
    @NotNull
    public Debug.MemoryInfo debugMemoryInfo;
    /**
     * Reset on each leave; volatile, so a read from another thread sees the latest value.
     */
    public volatile boolean highMemory;

    public MemoryMonitor() {
        this.memoryInfo = new ActivityManager.MemoryInfo();
        this.debugMemoryInfo = new Debug.MemoryInfo();
    }

    @Override
    public final void onPageEnter() {
        this.snapshot = new MemorySnapshot();
        Object systemService = AppContextHolder.getContext().getSystemService("activity");
        // Null when the service is missing or of another type; a leave then keeps the previous
        // total and available values.
        this.activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
    }

    @Override
    public final void onPageLeave() {
        if (this.snapshot == null) {
            return;
        }
        ActivityManager activityManager = this.activityManager;
        if (activityManager != null) {
            activityManager.getMemoryInfo(this.memoryInfo);
            this.totalBytes = this.memoryInfo.totalMem;
            this.availableBytes = this.memoryInfo.availMem;
        }
        // Debug.getPss reports kilobytes, so the shift by 10 multiplies by 1024: 2048 KB becomes
        // 2,097,152 bytes. The private dirty sum below, also in kilobytes, is converted the same
        // way.
        this.pssBytes = Debug.getPss() << 10;
        Debug.getMemoryInfo(this.debugMemoryInfo);
        Debug.MemoryInfo debugMemoryInfo = this.debugMemoryInfo;
        this.privateDirtyBytes = (long) (debugMemoryInfo.dalvikPrivateDirty + debugMemoryInfo.nativePrivateDirty
                + debugMemoryInfo.otherPrivateDirty) << 10;
        this.maxBytes = Runtime.getRuntime().maxMemory();
        // Java heap in use is the runtime's total memory minus its free memory; it is measured
        // against maxMemory, the heap ceiling.
        long totalMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        this.usedBytes = totalMemory;
        // The percent is truncated: 205 MB used of 256 MB gives 80.07, cast to 80, which sets
        // highMemory; 204 MB gives 79.69, cast to 79, which clears it.
        int usedPercent = (int) ((((float) totalMemory) * 100.0f) / ((float) Runtime.getRuntime().maxMemory()));
        this.highMemory = usedPercent >= 80;
        long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize();
        MemorySnapshot snapshot = this.snapshot;
        if (snapshot != null) {
            long totalBytes = this.totalBytes;
            long availableBytes = this.availableBytes;
            long pssBytes = this.pssBytes;
            long privateDirtyBytes = this.privateDirtyBytes;
            long maxBytes = this.maxBytes;
            long usedBytes = this.usedBytes;
            snapshot.totalMem = totalBytes;
            snapshot.availMem = availableBytes;
            snapshot.pss = pssBytes;
            snapshot.privateDirty = privateDirtyBytes;
            snapshot.maxMemory = maxBytes;
            snapshot.usedMemory = usedBytes;
            snapshot.nativeHeapAllocated = nativeHeapAllocatedSize;
        }
    }

    @Override
    public final void onPageExit() {
        this.snapshot = null;
        this.activityManager = null;
    }
}

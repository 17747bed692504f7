package unnamed;

/**
 * One page's memory sample, as MemoryMonitor fills it when the page is left: the device's total and
 * available memory, the process's PSS and private dirty pages, the Java heap's limit and use and the
 * native heap's allocation, all in bytes.
 */
public final class MemorySnapshot {
    public long totalMem;
    public long availMem;
    public long pss;
    public long privateDirty;
    public long maxMemory;
    public long usedMemory;
    public long nativeHeapAllocated;
}

/*
 * Holds the summary of a batch download: lists of succeeded and failed URLs, retry counters, a
 * total count and a map from failed URL to code. equals, hashCode and toString all cover these
 * seven fields and leave urlCache out, so two results that differ only in urlCache compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadResult {
    @NotNull
    public final ArrayList<String> successList;
    @NotNull
    public final ArrayList<String> failedList;
    public final int retrySuccessCount;
    public final int retryCount;
    public final int needRetryCount;
    public final int sumCount;
    /**
     * urlCache is the only non-final field. It starts null, is never set in this class and plays
     * no part in equality, hashing or toString.
     */
    @Nullable
    public ConcurrentHashMap<String, Integer> urlCache;
    /**
     * The constructor always starts this map empty, so entries can only be added after
     * construction. Being a LinkedHashMap, it keeps insertion order.
     */
    @NotNull
    public final Map<String, Integer> failedUrlToCodeMap;

    /**
     * Both lists are stored by reference, so later changes the caller makes to them show through
     * this object and its equality.
     */
    public DownloadResult(ArrayList<String> arrayList, ArrayList<String> arrayList2, int retrySuccessCount, int retryCount, int needRetryCount, int sumCount) {
        Map<String, Integer> failedUrlToCodeMap = new LinkedHashMap<String, Integer>();
        this.successList = arrayList;
        this.failedList = arrayList2;
        this.retrySuccessCount = retrySuccessCount;
        this.retryCount = retryCount;
        this.needRetryCount = needRetryCount;
        this.sumCount = sumCount;
        this.failedUrlToCodeMap = failedUrlToCodeMap;
    }

    public DownloadResult() {
        // Always fails; the full constructor has to be used.
        throw null;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadResult)) {
            return false;
        }
        DownloadResult other2 = (DownloadResult) other;
        return Intrinsics.areEqual(this.successList, other2.successList) && Intrinsics.areEqual(this.failedList, other2.failedList) && this.retrySuccessCount == other2.retrySuccessCount && this.retryCount == other2.retryCount && this.needRetryCount == other2.needRetryCount && this.sumCount == other2.sumCount && Intrinsics.areEqual(this.failedUrlToCodeMap, other2.failedUrlToCodeMap);
    }

    @Override
    public final int hashCode() {
        // The hash covers the same fields that equals compares, so equal results hash equally. The
        // lists and map are mutable, so a result used as a hash key must not have them changed.
        return java.util.Objects.hash(this.successList, this.failedList, this.retrySuccessCount, this.retryCount, this.needRetryCount, this.sumCount, this.failedUrlToCodeMap);
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("DownLoadResult(successList=");
        sb.append(this.successList);
        sb.append(", failedList=");
        sb.append(this.failedList);
        sb.append(", retrySuccessCount=");
        sb.append(this.retrySuccessCount);
        sb.append(", retryCount=");
        sb.append(this.retryCount);
        sb.append(", needRetryCount=");
        sb.append(this.needRetryCount);
        sb.append(", sumCount=");
        sb.append(this.sumCount);
        sb.append(", failedUrlToCodeMap=");
        sb.append(this.failedUrlToCodeMap);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Orders SurfaceRenderMonitor.RenderRecord objects by their value field, passing t2 before t1 to
 * ComparisonUtils.compareValues so that larger values sort first.
 */
package unnamed;

import com.zebra.android.ai.oral.monitor.SurfaceRenderMonitor;

import java.util.Comparator;

public final class RenderMonitorComparator<T> implements Comparator {
    // Sorts in descending order
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonUtils.compareValues(((SurfaceRenderMonitor.RenderRecord) t2).value,
                ((SurfaceRenderMonitor.RenderRecord) t1).value);
    }
}

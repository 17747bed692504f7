/*
 * Wraps a view group's existing hierarchy-change listener so the render monitor sees every added
 * child. SurfaceView and TextureView children are registered with the monitor once each, and
 * nested view groups are handed to the monitor's scan. Both add and remove events are then
 * forwarded to the original listener. The monitor's monitoredViewIds set is the shared state that
 * stops a view from being registered twice.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.zebra.android.ai.oral.monitor.SurfaceRenderMonitor;

import org.jetbrains.annotations.NotNull;

/**
 * 自定义HierarchyChangeListener，转发原有监听器回调并监听WebView子元素变化
 */
public final class SurfaceRenderHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final SurfaceRenderMonitor monitor;
    /**
     * May be null when the group had no listener before. Exceptions from it are logged, not
     * propagated.
     */
    public final ViewGroup.OnHierarchyChangeListener originalListener;

    public SurfaceRenderHierarchyListener(SurfaceRenderMonitor monitor,
                                        ViewGroup.OnHierarchyChangeListener originalListener) {
        this.monitor = monitor;
        this.originalListener = originalListener;
    }

    @Override
    public void onChildViewAdded(@NotNull View parent, @NotNull View child) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");

        // 用于去重的视图ID
        final int childId = System.identityHashCode(child);

        BizLogger.INSTANCE.forTag(monitor).info("\ud83c\udd95 WebView child added: " + child.getClass().getSimpleName());

        // 如果是SurfaceView，监控其变化
        if (child instanceof SurfaceView) {
            // Set.add returns false when the id is already present, so a view added again is not
            // monitored a second time.
            if (!monitor.monitoredViewIds.add(childId)) {
                // 如果已经添加过此ID的视图，则跳过
            } else {
                SurfaceView surfaceView = (SurfaceView) child;
                monitor.monitorSurfaceView(surfaceView);
            }
        } else if (child instanceof TextureView) {
            if (!monitor.monitoredViewIds.add(childId)) {
                // 如果已经添加过此ID的视图，则跳过
            } else {
                TextureView textureView = (TextureView) child;
                monitor.monitorTextureView(textureView);
            }
        } else if (child instanceof ViewGroup) {
            // 如果是ViewGroup，交给监控器处理其子视图
            monitor.scanViewGroup((ViewGroup) child, 0);
        }

        // Forwarding comes after monitoring and is guarded, so an exception from the original
        // listener is logged rather than thrown into the view group.
        try {
            if (originalListener != null) {
                originalListener.onChildViewAdded(parent, child);
            }
        } catch (Exception e) {
            BizLogger.INSTANCE.forTag(monitor).warn(ExceptionOutlines.appendMessage(e, new StringBuilder("Original hierarchy listener onChildViewAdded failed: ")));
        }
    }

    @Override
    public void onChildViewRemoved(@NotNull View parent, @NotNull View child) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");

        // 转发给原始监听器
        try {
            if (originalListener != null) {
                originalListener.onChildViewRemoved(parent, child);
            }
        } catch (Exception e) {
            BizLogger.INSTANCE.forTag(monitor).warn(ExceptionOutlines.appendMessage(e, new StringBuilder("Original hierarchy listener onChildViewRemoved failed: ")));
        }
    }
}

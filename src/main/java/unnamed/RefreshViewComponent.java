/*
 * Contract for a view part plugged into SmartRefreshLayout: it supplies its view and spinner
 * style, and the layout calls it back through initialization, pulling, release, animation start,
 * finishing and moving. It also receives primary colors and reports whether horizontal drag is
 * supported.
 */
package unnamed;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshViewComponent extends RefreshStateListener {

    @NonNull
    View getView();

    @NonNull
    SpinnerDisplayStyle getSpinnerStyle();

    /**
     * Restricted to library and subclass use, like the other callbacks below; the colors arrive as
     * int varargs.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorInt int... colors);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshLayoutKernel kernel, int height, int maxDragHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onPullingDown(float percent, int offset, int height);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(@NonNull SmartRefreshLayout.g layout, int height, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull SmartRefreshLayout layout, int height, int extendHeight);

    /**
     * Unlike the other callbacks it returns an int, and it takes the kernel and whether the
     * operation succeeded.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int onFinish(@NonNull RefreshLayoutKernel layout, boolean success);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onMoving(int percent, int offset, int height, float extendHeight, boolean bool);

    /**
     * 是否支持水平方向的拖动操作
     * Is to support the drag in the horizontal direction
     */
    boolean isSupportHorizontalDrag();
}

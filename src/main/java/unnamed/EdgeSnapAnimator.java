/*
 * Builds ValueAnimators that move a floating window between its current position and a point just
 * past one screen edge, chosen from a SidePattern. Both interface methods check their arguments
 * and call buildSnapAnimator. The parent variant passes z true and animates from the current
 * position out. The plain variant passes z false and animates from off-screen back in. Screen
 * bounds come from the default display. A bottom target adds the status bar height only when the
 * view's on-screen top equals layoutParams.y.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.widget.ParentFrameLayout;

import kotlin.Triple;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EdgeSnapAnimator implements SnapAnimatorFactory {
    // Triple holds (off-screen position, current position, whether the x axis is animated).
    public static ValueAnimator buildSnapAnimator(final View view, final WindowManager.LayoutParams layoutParams, final WindowManager windowManager, final SidePattern sidePattern, final boolean z) {
        Rect rect = new Rect();
        windowManager.getDefaultDisplay().getRectSize(rect);
        int x = layoutParams.x;
        // right and bottom are the gaps between the view's far edge and the display edge. Along
        // with x and y, they decide which side is nearer.
        int right = rect.right - (view.getRight() + x);
        int y = layoutParams.y;
        int bottom = rect.bottom - (view.getBottom() + y);
        int minX = Math.min(x, right);
        int minY = Math.min(y, bottom);
        // LEFT and TOP target the negative of the view's right or bottom, placing it fully past
        // the edge. RIGHT and BOTTOM target the display's right or bottom. The horizontal modes
        // pick the nearer side by x < right, and the vertical modes by y < bottom. Any other
        // pattern first picks the axis with the smaller gap via minX <= minY. Example: on a
        // 1080-wide display with x 100 and view right 200, right is 780, so the target is -200.
        Triple triple = SidePattern.LEFT == sidePattern || SidePattern.RESULT_LEFT == sidePattern ? new Triple(Integer.valueOf(-view.getRight()), Integer.valueOf(layoutParams.x), Boolean.TRUE) : SidePattern.RIGHT == sidePattern || SidePattern.RESULT_RIGHT == sidePattern ? new Triple(Integer.valueOf(rect.right), Integer.valueOf(layoutParams.x), Boolean.TRUE) : SidePattern.TOP == sidePattern || SidePattern.RESULT_TOP == sidePattern ? new Triple(Integer.valueOf(-view.getBottom()), Integer.valueOf(layoutParams.y), Boolean.FALSE) : SidePattern.BOTTOM == sidePattern || SidePattern.RESULT_BOTTOM == sidePattern ? new Triple(Integer.valueOf(rect.bottom + getStatusBarOffset(view, layoutParams)), Integer.valueOf(layoutParams.y), Boolean.FALSE) : SidePattern.DEFAULT == sidePattern || SidePattern.AUTO_HORIZONTAL == sidePattern || SidePattern.RESULT_HORIZONTAL == sidePattern ? x < right ? new Triple(Integer.valueOf(-view.getRight()), Integer.valueOf(layoutParams.x), Boolean.TRUE) : new Triple(Integer.valueOf(rect.right), Integer.valueOf(layoutParams.x), Boolean.TRUE) : SidePattern.AUTO_VERTICAL == sidePattern || SidePattern.RESULT_VERTICAL == sidePattern ? y < bottom ? new Triple(Integer.valueOf(-view.getBottom()), Integer.valueOf(layoutParams.y), Boolean.FALSE) : new Triple(Integer.valueOf(rect.bottom + getStatusBarOffset(view, layoutParams)), Integer.valueOf(layoutParams.y), Boolean.FALSE) : minX <= minY ? x < right ? new Triple(Integer.valueOf(-view.getRight()), Integer.valueOf(layoutParams.x), Boolean.TRUE) : new Triple(Integer.valueOf(rect.right), Integer.valueOf(layoutParams.x), Boolean.TRUE) : y < bottom ? new Triple(Integer.valueOf(-view.getBottom()), Integer.valueOf(layoutParams.y), Boolean.FALSE) : new Triple(Integer.valueOf(rect.bottom + getStatusBarOffset(view, layoutParams)), Integer.valueOf(layoutParams.y), Boolean.FALSE);
        // With z true, the animation runs from the current position (second) to the off-screen one
        // (first). With z false, it runs the other way.
        ValueAnimator animator = ValueAnimator.ofInt(((Number) (z ? triple.getSecond() : triple.getFirst())).intValue(), ((Number) (z ? triple.getFirst() : triple.getSecond())).intValue());
        animator.addUpdateListener(new SnapUpdateListener(triple, layoutParams, windowManager, view, animator));
        return ofInt;
    }

    /**
     * Returns the system status_bar_height dimension only when the view's on-screen y equals
     * layoutParams.y, otherwise 0. A resource id of 0 also gives 0.
     */
    public static int getStatusBarOffset(View view, WindowManager.LayoutParams layoutParams) {
        int dimensionPixelSize;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (location[1] != layoutParams.y) {
            dimensionPixelSize = 0;
        } else {
            Context applicationContext = view.getContext().getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "view.context.applicationContext");
            Resources resources = applicationContext.getResources();
            int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
            dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
        }
        return dimensionPixelSize;
    }

    @Override
    @Nullable
    public final ValueAnimator createParentSnapAnimator(@NotNull ParentFrameLayout view, @NotNull WindowManager.LayoutParams layoutParams, @NotNull WindowManager windowManager, @NotNull SidePattern sidePattern) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(sidePattern, "sidePattern");
        return buildSnapAnimator(view, layoutParams, windowManager, sidePattern, true);
    }

    @Override
    @Nullable
    public final ValueAnimator createSnapAnimator(@NotNull View view, @NotNull WindowManager.LayoutParams layoutParams, @NotNull WindowManager windowManager, @NotNull SidePattern sidePattern) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(sidePattern, "sidePattern");
        return buildSnapAnimator(view, layoutParams, windowManager, sidePattern, false);
    }
}

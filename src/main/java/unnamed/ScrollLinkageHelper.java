/*
 * Links a touch gesture to the views it should move. It finds the scrollable child under a touch
 * point, checks whether the touch view can scroll further, and translates header, footer, root and
 * pull views by a drag offset. As a ValueAnimator listener, it scrolls the scroll view by each
 * step of an animated value. onAnimationUpdate measures each step from lastValue, which withOffset
 * sets when it accepts an offset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScrollLinkageHelper implements ValueAnimator.AnimatorUpdateListener
{
    /**
     * Together with upEnabled, this gates canScrollDown and canScrollUp; both start true.
     */
    public boolean downEnabled;
    /**
     * The last animated value applied; the next animation step scrolls by the difference from it.
     */
    public int lastValue;
    public View pullDownView;
    public View pullUpView;
    /**
     * Translated by translateViews only when neither the header nor the footer takes the offset.
     */
    public final View rootView;
    public View scrollView;
    public View touchView;
    /**
     * Carries the touch point and the contentNotFullEnabled flag for the scroll checks; the
     * initializer sets the flag to true.
     */
    public final TouchBoundary offsetInfo = new TouchBoundary();
    public boolean upEnabled = true;
    
    {
        this.downEnabled = true;
        this.lastValue = 0;
        this.offsetInfo.contentNotFullEnabled = true;
    }
    
    /**
     * All three view fields start as the given view, so scroll checks and animation act on it
     * until scrollView or touchView are reassigned.
     */
    public ScrollLinkageHelper(@NonNull final View scrollView) {
        final View rootView = scrollView;
        this.rootView = rootView;
        this.scrollView = rootView;
        this.touchView = rootView;
    }
    
    // Finds the innermost scrollable child under the point, or the fallback view
    public static View findTargetChild(final View view, final PointF point, final View fallback) {
        // A view with no children has nothing to search, so the fallback is returned.
        if (!(view instanceof ViewGroup)) {
            return fallback;
        }
        final ViewGroup viewGroup = (ViewGroup)view;
        int i = viewGroup.getChildCount();
        final PointF childOffset = new PointF();
        // Children are checked from the last index down to 0, so when siblings overlap, the
        // last-added child under the point wins.
        while (i > 0) {
            final View child = viewGroup.getChildAt(i - 1);
            if (ScrollUtils.isTouchPointInView(viewGroup, child, point.x, point.y, childOffset)) {
                // ViewPagers and views that are not content views are searched deeper; a content
                // view is itself the target.
                if (child instanceof ViewPager || !ScrollUtils.isContentView(child)) {
                    // The point is shifted into the child's frame for the recursive search and
                    // shifted back afterwards, so the caller's PointF is unchanged. With a
                    // childOffset of (10, 20), the point (50, 60) becomes (60, 80) during the
                    // search and returns to (50, 60).
                    point.offset(childOffset.x, childOffset.y);
                    final View targetChild = findTargetChild(child, point, fallback);
                    point.offset(-childOffset.x, -childOffset.y);
                    return targetChild;
                }
                return child;
            }
            else {
                --i;
            }
        }
        // No child contains the point.
        return fallback;
    }
    
    public final boolean canScrollDown() {
        if (this.downEnabled) {
            final TouchBoundary offsetInfo = this.offsetInfo;
            // Scrolling down needs both the enable flag and ScrollUtils to agree for the touch
            // view at the recorded touch point.
            if (ScrollUtils.canScrollDown(this.touchView, offsetInfo.touchPoint)) {
                return true;
            }
        }
        return false;
    }
    
    public final boolean canScrollUp() {
        if (this.upEnabled) {
            final View touchView = this.touchView;
            final TouchBoundary offsetInfo = this.offsetInfo;
            // Unlike canScrollDown, this check also passes contentNotFullEnabled to ScrollUtils.
            if (ScrollUtils.canScrollUp(touchView, offsetInfo.touchPoint, offsetInfo.contentNotFullEnabled)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * An id of -1 means that view is skipped. A positive offset moves the first view and a negative offset
     * moves the second. Otherwise a translation in the offset's own direction is reset to 0.
     */
    public final void translateViews(final int offset, final int headerId, final int footerId) {
        // Example: an offset of 40 with a found header gives header 40 and root 0; with headerId
        // -1 instead, the root moves to 40. An offset of 0 resets a positive header, a negative
        // footer and the root to 0.
        boolean translated = true;
        final View rootView = this.rootView;
        boolean headerTranslated;
        if (headerId != -1) {
            final View view = rootView.findViewById(headerId);
            if (view != null) {
                if (offset > 0) {
                    view.setTranslationY((float)offset);
                    headerTranslated = true;
                }
                else {
                    if (view.getTranslationY() > 0.0f) {
                        view.setTranslationY(0.0f);
                    }
                    headerTranslated = false;
                }
            }
            else {
                headerTranslated = false;
            }
        }
        else {
            headerTranslated = false;
        }
        if (footerId != -1) {
            final View view = rootView.findViewById(footerId);
            if (view != null) {
                // When the second view takes a negative offset, translated stays true whatever the
                // first view did.
                if (offset < 0) {
                    view.setTranslationY((float)offset);
                }
                else {
                    if (view.getTranslationY() < 0.0f) {
                        view.setTranslationY(0.0f);
                    }
                    translated = headerTranslated;
                }
            }
            else {
                translated = headerTranslated;
            }
        }
        else {
            translated = headerTranslated;
        }
        // The root view only moves when neither inner view took the offset
        if (!translated) {
            rootView.setTranslationY((float)offset);
        }
        else {
            rootView.setTranslationY(0.0f);
        }
        // Each pull view follows only its own direction. With offset = -30, pullDownView sits at 0 and
        // pullUpView at -30.
        final View pullDownView = this.pullDownView;
        if (pullDownView != null) {
            pullDownView.setTranslationY(Math.max(0, offset));
        }
        final View pullUpView = this.pullUpView;
        if (pullUpView != null) {
            pullUpView.setTranslationY(Math.min(0, offset));
        }
    }
    
    /**
     * Accepts only offsets the scroll view still has room for: negative values need
     * canScrollVertically(1) and positive values need canScrollVertically(-1). Zero, a null scroll
     * view or no room returns null and leaves lastValue unchanged.
     */
    public final ScrollLinkageHelper withOffset(final int lastValue) {
        final View scrollView = this.scrollView;
        if (scrollView == null || lastValue == 0) {
            return null;
        }
        if (lastValue < 0 && scrollView.canScrollVertically(1)) {
            this.lastValue = lastValue;
            return this;
        }
        if (lastValue > 0 && this.scrollView.canScrollVertically(-1)) {
            this.lastValue = lastValue;
            return this;
        }
        return null;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The animated value is unboxed as an Integer outside the try block, so the animator must
        // produce int values or this line throws.
        final int animatedValue = (int)valueAnimator.getAnimatedValue();
        try {
            // Example: with lastValue 10, an animated value of 25 and scaleY 2, the offset is 30,
            // truncated to an int when scrolled.
            final float offset = (animatedValue - this.lastValue) * this.scrollView.getScaleY();
            final View scrollView = this.scrollView;
            if (scrollView instanceof AbsListView) {
                final AbsListView listView = (AbsListView)scrollView;
                final float density = ScrollUtils.density;
                // Lists scroll their items through scrollListBy; other views scroll along the y
                // axis with scrollBy.
                listView.scrollListBy((int)offset);
            }
            else {
                scrollView.scrollBy(0, (int)offset);
            }
        }
        catch (final Throwable t) {
            // A failure is printed and swallowed, and lastValue is still updated below, so the
            // next step does not repeat this step's distance.
            t.printStackTrace();
        }
        this.lastValue = animatedValue;
    }
}

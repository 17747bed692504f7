/*
 * One-shot layout listener that lays a loading view over an anchor view. On the first layout
 * change it finds the anchor's offset inside a container and moves the loading view to that
 * offset. It then sizes the loading view to the anchor with the given margins and adds it to the
 * activity's content. The anchor's size is read at that moment, so the anchor must already be laid
 * out.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zebra.android.ui.loading.ZLoadingView;

import kotlin.Pair;

public final class LoadingViewPositioner implements View.OnLayoutChangeListener {
    public final int topMargin;
    public final int bottomMargin;
    public final int marginStart;
    public final int marginEnd;

    public final Activity activity;

    public final ZLoadingView loadingView;

    public final ViewGroup container;

    public final View anchorView;

    public LoadingViewPositioner(View view, ViewGroup viewGroup, ZLoadingView zLoadingView, Activity activity, int topMargin, int bottomMargin, int marginStart, int marginEnd) {
        this.anchorView = view;
        this.container = viewGroup;
        this.loadingView = zLoadingView;
        this.activity = activity;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed at once so a later layout pass cannot add the loading view again; a second
        // addContentView would throw because the view would already have a parent.
        view.removeOnLayoutChangeListener(this);
        Pair<Integer, Integer> relativeLocation = ViewExtensions.getRelativeLocation(this.anchorView, this.container);
        int x = relativeLocation.component1().intValue();
        int y = relativeLocation.component2().intValue();
        this.loadingView.setX((float) x);
        this.loadingView.setY((float) y);
        // Width and height copy the anchor's current size; the four margins are set on top of it.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(this.anchorView.getWidth(), this.anchorView.getHeight());
        marginLayoutParams.topMargin = this.topMargin;
        marginLayoutParams.bottomMargin = this.bottomMargin;
        marginLayoutParams.setMarginStart(this.marginStart);
        marginLayoutParams.setMarginEnd(this.marginEnd);
        // Adds the view to the activity's content frame rather than to the container used for the
        // offset.
        this.activity.addContentView(this.loadingView, marginLayoutParams);
    }
}

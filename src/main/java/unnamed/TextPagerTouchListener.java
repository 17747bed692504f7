/*
 * Hands each touch event and its view to the text pager's static handleTouch and returns that
 * result as whether the event was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.vallenix.zebra.live.module.oral.presentation.newpresentation.NewPresentationModuleView$textPager$1;

public final class TextPagerTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return NewPresentationModuleView$textPager$1.handleTouch(event, view);
    }
}

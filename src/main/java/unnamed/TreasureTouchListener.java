/*
 * Forwards each touch on a view to TreasureBoardView's static board handler; its result is
 * returned as the consumed flag, with the event passed first.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.vallenix.zebra.live.module.sale.treasure.board.TreasureBoardView;

public final class TreasureTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return TreasureBoardView.onBoardTouch(motionEvent, view);
    }
}

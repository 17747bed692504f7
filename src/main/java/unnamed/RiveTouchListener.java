/*
 * Passes each touch to the view and, when the view consumes it, records down, up and move events
 * for a Rive touch recording use case. Each recorded event maps the touch from view pixels into
 * percentages of the artboard. It also carries the gesture's start point, which is kept in the use
 * case's downPoint. The use case's artboardBounds must be set before touches arrive.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zebra.android.ai.oral.usecase.rivetouch.RecordEvent;
import com.zebra.android.ai.oral.usecase.rivetouch.RiveTouchRecordUseCase;
import com.zebra.android.ai.oral.usecase.rivetouch.TouchPoint;

public final class RiveTouchListener implements View.OnTouchListener {

    public final RiveTouchRecordUseCase recordUseCase;

    public RiveTouchListener(RiveTouchRecordUseCase recordUseCase) {
        this.recordUseCase = recordUseCase;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i;
        RiveTouchRecordUseCase riveTouchRecordUseCase = this.recordUseCase;
        // The view handles the event first, and only events it consumes are recorded. Its result
        // is returned either way, so normal dispatch is unchanged.
        boolean onTouchEvent = view.onTouchEvent(motionEvent);
        if (onTouchEvent) {
            int action = motionEvent.getAction();
            boolean isDown = true;
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
                StringBuilder sb = new StringBuilder("record touch event: ");
                sb.append(motionEvent.getAction());
                sb.append(", x: ");
                sb.append(motionEvent.getX());
                sb.append(", y: ");
                sb.append(motionEvent.getY());
                BizLoggable.logger(riveTouchRecordUseCase).i(sb.toString());
                RectF rectF = riveTouchRecordUseCase.artboardBounds;
                // An unset artboardBounds throws UninitializedPropertyAccessException, matching
                // Kotlin lateinit behaviour.
                if (rectF == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("artboardBounds");
                    throw null;
                }
                // The artboard is scaled to the view height and centered horizontally;
                // the touch is stored as a percentage of the artboard.
                float scale = rectF.height() / view.getHeight();
                float scaledWidth = rectF.width() / scale;
                float offsetX = (scaledWidth - view.getWidth()) / 2;
                // Example: an artboard of 1000x500 in a 300x200 view gives scale 2.5, scaledWidth
                // 400 and offsetX 50. A touch at x 100 then maps to (100+50)/400 = 0.375, stored
                // as 37.5, and y 50 maps to 25.
                float normalizedX = (motionEvent.getX() + offsetX) / scaledWidth;
                float percentY = (motionEvent.getY() / view.getHeight()) * 100;
                TouchPoint touchPoint = new TouchPoint(normalizedX * 100, percentY);
                // Only a down event replaces the stored start point, so the move and up events of
                // the same gesture keep the point where it began.
                if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                    isDown = false;
                }
                if (isDown) {
                    riveTouchRecordUseCase.downPoint = touchPoint;
                }
                SystemClock.uptimeMillis();
                // Maps the action to a type code: down gives 0, up gives 1 and move gives 2. The
                // outer check admits only these three actions, so -1 is not reached here.
                int action2 = motionEvent.getAction();
                if (action2 != 0) {
                    if (action2 != 1) {
                        i = action2 != 2 ? -1 : 2;
                    } else {
                        i = 1;
                    }
                } else {
                    i = 0;
                }
                // Before any down event has been seen, downPoint is null and the current point
                // serves as its own start.
                TouchPoint startPoint = riveTouchRecordUseCase.downPoint;
                if (startPoint == null) {
                    startPoint = touchPoint;
                }
                riveTouchRecordUseCase.record(new RecordEvent.TouchRecordEvent(i, touchPoint, startPoint));
            }
        }
        return onTouchEvent;
    }
}

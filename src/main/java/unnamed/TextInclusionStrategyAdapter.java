/*
 * Adapts a two-argument function to Layout.TextInclusionStrategy for deciding whether a text
 * segment lies inside an area.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

import androidx.compose.ui.text.android.AndroidLayoutApi34;

import kotlin.jvm.functions.Function2;

public final class TextInclusionStrategyAdapter implements Layout.TextInclusionStrategy {
    public final Function2 predicate;

    public TextInclusionStrategyAdapter(Function2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean isSegmentInside(RectF segmentBounds, RectF area) {
        // Forwards the function and both rectangles to AndroidLayoutApi34.a and returns its result
        // unchanged.
        return AndroidLayoutApi34.a(this.predicate, segmentBounds, area);
    }
}

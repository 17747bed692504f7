package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

/** Shows a coin count on its text view. */
public final class CoinsTextBinder {
    public static final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    private CoinsTextBinder() {
    }

    /** A null view shows nothing. */
    public static void setText(TextView textView, int point) {
        if (textView != null) {
            textView.setText(String.valueOf(point));
        }
    }

    public static void bind(TextView textView, int point) {
        setText(textView, point);
    }
}

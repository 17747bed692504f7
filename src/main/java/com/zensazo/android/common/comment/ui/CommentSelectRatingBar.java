/*
 * Builds five tappable star text views and keeps the rating as an int. setRating redraws every
 * star, filled for indexes below the rating. A tap sets the rating to the star's 1-based position
 * and then tells the delegate, but only once touch has been enabled, since it starts disabled.
 */
package com.zensazo.android.common.comment.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Five stars; a tap on one sets the rating to its number, unless touch is disabled (a shown score). */
public class CommentSelectRatingBar extends LinearLayout {
    public interface CommentSelectRatingBarDelegate {
        void onRatingChanged(int rating);
    }

    private static final int MAX_RATING = 5;
    private final TextView[] stars = new TextView[MAX_RATING];
    private CommentSelectRatingBarDelegate delegate;
    private boolean disableTouch = true;
    private int rating;

    public CommentSelectRatingBar(Context context) {
        this(context, null);
    }

    public CommentSelectRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_RATING; i++) {
            // Copied to a final local so each listener keeps its own star's value, 1 to 5.
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!disableTouch) {
                        setRating(value);
                        if (delegate != null) {
                            delegate.onRatingChanged(value);
                        }
                    }
                }
            });
            stars[i] = star;
            addView(star);
        }
        // Draws all five stars empty before any rating is set.
        setRating(0);
    }

    public void setDisableTouch(boolean disableTouch) {
        this.disableTouch = disableTouch;
    }

    public void setDelegate(CommentSelectRatingBarDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRating(int rating) {
        // Not clamped: 7 fills all five stars and getRating returns 7; 0 or less leaves all five
        // empty.
        this.rating = rating;
        for (int i = 0; i < MAX_RATING; i++) {
            stars[i].setText(i < rating ? "★" : "☆");
        }
    }

    public int getRating() {
        return rating;
    }
}

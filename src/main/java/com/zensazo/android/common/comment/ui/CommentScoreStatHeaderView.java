/*
 * Builds the header of the score-comment list in code: three stacked text views for the average
 * score, the comment count and a review button. update fills all three at once. A click on the
 * button goes to the delegate set by setDelegate, and is dropped while none is set.
 */
package com.zensazo.android.common.comment.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.comment.data.Comment;

import java.util.Locale;

import unnamed.DimensionUtils;

/**
 * The head of the score-comment list: the average score and the number of comments, and, for a
 * user who may comment, the button to write (or change) their own comment.
 */
public class CommentScoreStatHeaderView extends LinearLayout {
    public interface CommentStatHeaderViewDelegate {
        void onReviewClick();
    }

    public final TextView scoreView;
    public final TextView countView;
    public final TextView reviewButton;
    /**
     * May stay null; the click listener checks it on each click, so it can be set or replaced
     * after construction.
     */
    private CommentStatHeaderViewDelegate delegate;

    public CommentScoreStatHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DimensionUtils.dpToPx(15);
        setPadding(padding, padding, padding, padding);
        scoreView = new TextView(context);
        countView = new TextView(context);
        reviewButton = new TextView(context);
        addView(scoreView);
        addView(countView);
        addView(reviewButton);
        reviewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onReviewClick();
                }
            }
        });
    }

    public void setDelegate(CommentStatHeaderViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void update(double averageScore, int commentCount, boolean canComment, Comment myComment) {
        // Locale.US keeps a dot as the decimal separator; with one decimal place, 4.25 shows as
        // 4.3.
        scoreView.setText(String.format(Locale.US, "%.1f", averageScore));
        countView.setText(commentCount + "条评价");
        reviewButton.setVisibility(canComment ? VISIBLE : GONE);
        // The label depends only on whether myComment is null, even while the button is hidden.
        reviewButton.setText(myComment == null ? "写评价" : "修改评价");
    }
}

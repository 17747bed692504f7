package com.zensazo.android.common.comment.ui;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensazo.android.common.comment.data.Comment;
import com.zensazo.android.common.comment.data.UserLevel;

import java.util.Map;

import unnamed.DimensionUtils;

/** One row of the score-comment list: who wrote it, the stars, the text and the day. */
public abstract class CommentScoreAdapterBaseItem extends LinearLayout {
    public final TextView nameView;
    public final CommentSelectRatingBar ratingBar;
    public final TextView contentView;
    public final TextView timeView;

    public CommentScoreAdapterBaseItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DimensionUtils.dpToPx(15);
        setPadding(padding, padding, padding, padding);
        nameView = new TextView(context);
        ratingBar = new CommentSelectRatingBar(context);
        contentView = new TextView(context);
        timeView = new TextView(context);
        addView(nameView);
        addView(ratingBar);
        addView(contentView);
        addView(timeView);
    }

    /** levels (by user id) is null until the users' levels are known; the row does not show them. */
    public void bind(String businessId, Comment comment, Map<Integer, UserLevel> levels) {
        nameView.setText(comment.getNickname());
        ratingBar.setRating(comment.getScore());
        contentView.setText(comment.getContent());
        contentView.setVisibility(comment.getContent() == null || comment.getContent().isEmpty() ? GONE : VISIBLE);
        timeView.setText(DateFormat.format("yyyy-MM-dd", comment.getCreatedTime()));
    }
}

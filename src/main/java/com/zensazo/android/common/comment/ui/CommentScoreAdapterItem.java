package com.zensazo.android.common.comment.ui;

import android.content.Context;

/** The row of the score-comment list as the list's adapter makes it. */
public class CommentScoreAdapterItem extends CommentScoreAdapterBaseItem {
    public CommentScoreAdapterItem(Context context) {
        super(context);
    }
}

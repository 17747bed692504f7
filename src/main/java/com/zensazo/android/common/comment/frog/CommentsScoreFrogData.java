package com.zensazo.android.common.comment.frog;

import com.zensazo.android.common.frog.data.FrogData;

/** A frog event of the score-comment list: the item, its category and whether the user may or did comment. */
public class CommentsScoreFrogData extends FrogData {
    public static final int STATUS_NOT_BUY = 0;
    public static final int STATUS_NOT_COMMENT = 1;
    public static final int STATUS_COMMENTED = 2;

    public CommentsScoreFrogData(String businessId, String category, int status, String... keys) {
        super(keys);
        extra("businessId", businessId);
        extra("category", category);
        extra("status", status);
    }
}

package com.zensazo.android.common.comment.activity;

import android.os.AsyncTask;

import com.zensazo.android.common.comment.data.CommentSegment;

/** Loads one page of the score-comment list in the background; segment holds the page once loaded. */
public abstract class CommentListLoadTask extends AsyncTask<Object, Object, Object> {
    public final CommentScoreListActivity activity;
    public CommentSegment segment;

    public CommentListLoadTask(CommentScoreListActivity activity) {
        this.activity = activity;
    }
}

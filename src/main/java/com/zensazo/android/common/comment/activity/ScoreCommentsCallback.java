package com.zensazo.android.common.comment.activity;

import androidx.annotation.Nullable;

import com.zensazo.android.common.comment.data.CommentSegment;

import unnamed.BaseCallback;

/** Hands a loaded page of comments to the task that asked for it; a failure leaves its segment null. */
public final class ScoreCommentsCallback extends BaseCallback<CommentSegment> {
    public final CommentListLoadTask task;

    public ScoreCommentsCallback(CommentListLoadTask task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(@Nullable CommentSegment segment) {
        task.segment = segment;
    }
}

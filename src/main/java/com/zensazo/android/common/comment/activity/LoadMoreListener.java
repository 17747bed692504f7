/*
 * Requests the next comment page from the owning activity, passing the id and ordinal time of the
 * last loaded comment as the paging cursor.
 */
package com.zensazo.android.common.comment.activity;

import com.zensazo.android.common.loadmore.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener
{
    public final CommentListLoadTask parent;

    public LoadMoreListener(CommentListLoadTask parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onLoadMore()
    {
        parent.activity.loadComments(
                parent.activity.lastCommentId,
                parent.activity.lastOrdinalTime);
    }
}

/*
 * Runnable that scrolls the activity's list so that position headerCount plus the pinned item
 * count plus one sits at the top, with offset 0.
 */
package com.zensazo.android.common.comment.activity;

public final class ScrollToPositionTask implements Runnable
{
    public final CommentListActivity activity;

    public ScrollToPositionTask(CommentListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.listView.setSelectionFromTop(activity.headerState.headerCount
                + activity.pinnedAdapter.items.size() + 1, 0);
    }
}

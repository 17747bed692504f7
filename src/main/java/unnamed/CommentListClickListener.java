/*
 * On click, reloads a CommentListActivity's comments for its target id and type.
 */
package unnamed;

import android.view.View;

import com.zensazo.android.common.comment.activity.CommentListActivity;

public final class CommentListClickListener implements View.OnClickListener {
    public final CommentListActivity activity;

    public CommentListClickListener(CommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CommentListActivity activity = this.activity;
        // Both fields are read at click time, not at construction.
        activity.loadComments(activity.targetId, activity.targetType);
    }
}

package unnamed;

import android.view.View;

import com.zensazo.android.common.comment.activity.CommentScoreListActivity;

/** The reload tip's tap: loads the comment list again from where it stopped. */
public final class ReloadClickListener implements View.OnClickListener {
    public final CommentScoreListActivity activity;

    public ReloadClickListener(CommentScoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadComments(activity.lastCommentId, activity.lastOrdinalTime);
    }
}

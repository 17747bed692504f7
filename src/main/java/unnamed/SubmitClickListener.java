package unnamed;

import android.view.View;

import com.zensazo.android.common.comment.activity.MyCommentScoreActivity;
import com.zensazo.android.common.comment.api.CommentApi;
import com.zensazo.android.common.comment.data.Comment;

/**
 * The comment editor's submit button: sends the chosen score and the typed text as the user's
 * comment; the screen's save callback shows the sending dialog and takes the answer.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final MyCommentScoreActivity activity;

    public SubmitClickListener(MyCommentScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Comment comment = activity.editedComment != null ? activity.editedComment : new Comment();
        comment.setContent(MyCommentScoreActivity.getContentEdit(activity).getText().toString());
        CommentApi.buildSaveCommentCall(activity.business, activity.businessId, comment)
                .call(activity, activity.saveCallback);
    }
}

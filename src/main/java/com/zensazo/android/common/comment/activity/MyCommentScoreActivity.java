/*
 * Form for writing a new scored comment or editing the user's existing one. loadArguments parses
 * the passed comment JSON into two objects: originalComment, kept for comparison, and
 * editedComment, which the rating delegate and hasChanges change. On back press, hasChanges
 * decides whether to ask for confirmation through ExitConfirmDialog, and the dialog's button
 * broadcast finishes the screen. saveCallback shows a result toast, broadcasts "update.comment"
 * with the saved comment for the list screen, and finishes.
 */
package com.zensazo.android.common.comment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.zebraenglish.util.ZebraToastUtilKt;
import com.zebra.android.common.base.YtkActivity;
import com.zensazo.android.common.comment.data.Comment;
import com.zensazo.android.common.comment.ui.CommentSelectRatingBar;
import com.zensazo.android.common.fdialog.AlertDialog;
import com.zensazo.android.common.injector.ViewId;
import com.zensazo.android.common.navibar.CloseBar;
import com.zensazo.android.common.theme.ThemePlugin;
import com.zensazo.android.common.theme.ThemeResources;

import unnamed.ActivityHolder;
import unnamed.ActivityLoadTracker;
import unnamed.AppContextUtils;
import unnamed.BaseCallback;
import unnamed.BroadcastConfig;
import unnamed.DrawableIds2;
import unnamed.JsonUtils;
import unnamed.LayoutIds;
import unnamed.ProgressCapable;
import unnamed.ProgressDialogFragment;
import unnamed.ColorResourceIds;
import unnamed.CommonUiStringIds;
import unnamed.SubmitClickListener;
import unnamed.ThreadSafeSingleton;

public class MyCommentScoreActivity extends CommentBaseActivity
{
    public static final int DEFAULT_CODE = 0;

    @ViewId(resName = "title_bar")
    private CloseBar titleBar;
    public String title;
    /**
     * Parsed from the same extra as editedComment but as a separate object, so it keeps the values
     * from before editing; null for a new comment.
     */
    public Comment originalComment;
    /**
     * Working copy; for a new comment it stays null until a rating is picked.
     */
    public Comment editedComment;
    @ViewId(resName = "label_rating")
    private TextView ratingLabel;
    @ViewId(resName = "rating")
    private CommentSelectRatingBar ratingBar;
    @ViewId(resName = "content")
    private EditText contentEdit;
    @ViewId(resName = "submit")
    private TextView submitView;

    // Accessor for the comment content field.
    public static EditText getContentEdit(MyCommentScoreActivity activity)
    {
        return activity.contentEdit;
    }

    @Override
    public final boolean loadArguments()
    {
        try
        {
            // Any parse failure is swallowed, and the return value depends only on the business
            // extras checked by the base class.
            title = getIntent().getStringExtra("title");
            originalComment = JsonUtils.fromJson(Comment.class,
                    getIntent().getStringExtra("comment"));
            editedComment = JsonUtils.fromJson(Comment.class,
                    getIntent().getStringExtra("comment"));
        }
        catch (Throwable e)
        {
        }
        return super.loadArguments();
    }

    @Override
    public final int getLayoutId()
    {
        return LayoutIds.ytkcomment_activity_score_my_comment;
    }

    @Override
    public final void applyTheme()
    {
        ThemePlugin.getInstance().applyTextColor(ratingLabel, ColorResourceIds.ytkcomment_text_003);
        ThemePlugin.getInstance().applyBackground(DrawableIds2.ytkcomment_shape_my_comment_edit, contentEdit);
        ThemePlugin hintPlugin = ThemePlugin.getInstance();
        Context context = contentEdit.getContext();
        // The hint colour is resolved to the id for the current theme and set directly on the
        // field.
        int hintColorId = ThemeResources.getThemedId(context, hintPlugin.currentTheme, "color",
                ColorResourceIds.ytkcomment_text_003);
        contentEdit.setHintTextColor(context.getResources().getColorStateList(hintColorId));
        ThemePlugin.getInstance().applyTextColor(contentEdit, ColorResourceIds.ytkcomment_text_001);
        ThemePlugin.getInstance().applyTextColor(submitView, ColorResourceIds.ytkcomment_text_007);
        ThemePlugin.getInstance().applyBackground(DrawableIds2.ytkcomment_shape_bg_btn, submitView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        ActivityLoadTracker.recordStart(this);
        super.onCreate(savedInstanceState);

        if (!loadArguments())
        {
            finish();
            return;
        }

        titleBar.setTitle(title);
        // Content is capped at 500 characters.
        contentEdit.setFilters(new InputFilter[]
                { new InputFilter.LengthFilter(500) });

        ratingBar.setDisableTouch(false);
        ratingBar.setDelegate(ratingDelegate);

        // An existing comment prefills the score and text and gives the button the save label;
        // otherwise the rating starts at 0 and the button gets the submit label.
        if (editedComment != null)
        {
            ratingBar.setRating(editedComment.getScore());
            contentEdit.setText(editedComment.getContent());
            submitView.setText("保存");
        }
        else
        {
            ratingBar.setRating(0);
            submitView.setText("提交");
        }

        submitView.setOnClickListener(new SubmitClickListener(MyCommentScoreActivity.this));
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        ActivityLoadTracker.recordEnd(this);
    }

    /**
     * Non-cancelable progress dialog, named by saveCallback.getResultClass as its progress class.
     */
    public static class SubmittingDialog extends ProgressDialogFragment
    {
        @Override
        public final String getLoadingMessage()
        {
            return "正在发送";
        }

        @Override
        public final boolean cancelable()
        {
            return false;
        }
    }

    public static class ExitConfirmDialog extends AlertDialog
    {
        /**
         * Static, so it is shared by all instances; onBackPressed sets it just before showing the
         * dialog, and the texts choose the new-comment or the edit wording from it.
         */
        public static boolean isNewComment = false;

        @Override
        public final String getTitleText()
        {
            return "确认退出";
        }

        @Override
        public final String getDescText()
        {
            return isNewComment ? "评价未提交，退出后将丢失" : "评价未保存，退出后修改将丢失";
        }

        @Override
        public final String getCancelButtonText()
        {
            return isNewComment ? "继续评价" : "继续编辑";
        }

        @Override
        public final String getConfirmButtonText()
        {
            return "退出";
        }
    }

    /**
     * Reports unsaved edits by comparing editedComment with originalComment; when the scores
     * match, it first copies the field text into editedComment, so it also updates the working
     * copy.
     */
    public final boolean hasChanges()
    {
        // Nothing loaded and no rating picked: a new comment with only typed text counts as
        // unchanged, because only the rating delegate creates editedComment.
        if (originalComment == null && editedComment == null)
        {
            return false;
        }
        // Any score difference, or only one of the two objects existing, falls through to true;
        // e.g. an original of 4 and an edited 5 returns true without reading the text.
        if (originalComment != null
                && editedComment != null
                && Double.compare(originalComment.getScore(), editedComment.getScore()) == 0)
        {
            editedComment.setContent(contentEdit.getText().toString());
            if (originalComment.getContent() == null
                    && editedComment.getContent() == null)
            {
                return false;
            }
            // Equal text means no change; an original with null content against the field's
            // non-null text, even empty text, falls through to true.
            if (originalComment.getContent() != null
                    && editedComment.getContent() != null
                    && originalComment.getContent().equals(editedComment.getContent()))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onBackPressed()
    {
        if (hasChanges())
        {
            // Chooses the dialog wording before the dialog is created.
            ExitConfirmDialog.isNewComment = originalComment == null;
            getContextDelegate().showDialogFragment(ExitConfirmDialog.class, null);
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public final BroadcastConfig onCreateBroadcastConfig()
    {
        BroadcastConfig config = super.onCreateBroadcastConfig();
        config.register("DIALOG_BUTTON_CLICKED", this);
        return config;
    }

    @Override
    public final void onBroadcast(Intent intent)
    {
        switch (intent.getAction())
        {
            case "DIALOG_BUTTON_CLICKED":
                // Finishes only for the exit dialog's broadcast that carries this activity's hash
                // code, so dialog broadcasts meant for other handlers are ignored.
                if (ExitConfirmDialog.class.getName().
                        equals(intent.getStringExtra("DIALOG_CLASS"))
                        && hashCode() == intent.getIntExtra("broadcast_handler_hash", 0))
                {
                    finish();
                }
                break;

            default:
                break;
        }
        super.onBroadcast(intent);
    }

    public final BaseCallback<Comment> saveCallback = new BaseCallback<Comment>()
    {
        @Override
        public final void onSuccess(@Nullable Comment comment)
        {
            // The toast wording depends on whether this was a new comment or an edit.
            if (originalComment == null)
            {
                ZebraToastUtilKt.showDialogToastWithFlag("提交成功", true);
            }
            else
            {
                ZebraToastUtilKt.showDialogToastWithFlag("保存成功", true);
            }

            // The saved comment travels as JSON in an args bundle, the shape that
            // CommentScoreListActivity.onBroadcast reads.
            Bundle args = new Bundle();
            args.putString("comment", comment.writeJson());

            // Notify the comment list about the new or edited comment
            ActivityHolder<YtkActivity> delegate = getContextDelegate();
            Intent intent = new Intent("update.comment");
            intent.putExtra("args", args);
            LocalBroadcastManager.getInstance(delegate.getActivity()).sendBroadcast(intent);

            finish();
        }

        @Override
        public final void onFailed(@Nullable Throwable error)
        {
            ThreadSafeSingleton.getInstance();
            ZebraToastUtilKt.showDialogToastWithFlag(
                    AppContextUtils.getAppContext().getString(CommonUiStringIds.ytkcomment_send_failed),
                    false);
        }

        @Override
        public final Class<? extends ProgressCapable> getResultClass()
        {
            return SubmittingDialog.class;
        }
    };

    public final CommentSelectRatingBar.CommentSelectRatingBarDelegate ratingDelegate = new CommentSelectRatingBar.CommentSelectRatingBarDelegate()
    {
        @Override
        public final void onRatingChanged(int rating)
        {
            // For a new comment, the working copy is created on the first rating, and from then on
            // hasChanges reports true.
            if (editedComment == null)
            {
                editedComment = new Comment();
            }
            editedComment.setScore(rating);
        }
    };
}

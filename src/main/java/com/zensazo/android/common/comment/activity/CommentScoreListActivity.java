/*
 * Shows a paged list of scored comments for one business item, with a stat header that carries the
 * average score, the comment count and a review button. onCreate reads the intent extras (and
 * saved state), installs ScoreAdapter, then calls loadComments(0, 0). Each page arrives in
 * onPostExecute and is appended to comments, and refreshList copies comments into the adapter and
 * rebuilds the header and footer. LoadMoreListener asks for the next page using lastCommentId and
 * lastOrdinalTime, taken from the last loaded comment. An "update.comment" broadcast from
 * MyCommentScoreActivity inserts or edits the user's own comment and recomputes the average
 * locally.
 */
package com.zensazo.android.common.comment.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zensazo.android.common.comment.api.CommentApi;
import com.zensazo.android.common.comment.data.Comment;
import com.zensazo.android.common.comment.data.CommentSegment;
import com.zensazo.android.common.comment.data.UserLevel;
import com.zensazo.android.common.comment.frog.CommentsScoreFrogData;
import com.zensazo.android.common.comment.ui.CommentScoreAdapterBaseItem;
import com.zensazo.android.common.comment.ui.CommentScoreAdapterItem;
import com.zensazo.android.common.comment.ui.CommentScoreStatHeaderView;
import com.zensazo.android.common.injector.ViewId;
import com.zensazo.android.common.loadmore.ListViewWithLoadMore;
import com.zensazo.android.common.ui.tip.ReloadTipView;

import java.util.ArrayList;
import java.util.Map;

import com.vallenix.android.network.data.ApiCall;

import unnamed.ActivityLoadTracker;
import unnamed.BaseListAdapter;
import unnamed.BroadcastConfig;
import unnamed.DimensionUtils;
import unnamed.IntParser;
import unnamed.JsonUtils;
import unnamed.KeyUtils;
import unnamed.LayoutIds;
import unnamed.ListUtils;
import unnamed.ReloadClickListener;
import unnamed.ColorResourceIds;
import unnamed.StringCheck;
import com.zensazo.android.common.theme.ThemePlugin;
import unnamed.ViewIds;

public class CommentScoreListActivity extends CommentBaseActivity
{
    public static final String EXTRA_SCORE = KeyUtils.build("CommentScoreListActivity", "comment_score");
    public static final String EXTRA_COMMENT_COUNT = KeyUtils.build("CommentScoreListActivity", "comment_count");
    public static final String EXTRA_CAN_COMMENT = KeyUtils.build("CommentScoreListActivity", "can_comment");
    public static final String EXTRA_CATEGORY = KeyUtils.build("CommentScoreListActivity", "category");

    public double averageScore;
    public int commentCount;
    public boolean canComment;
    public String category;

    /**
     * Every comment loaded so far, in page order, with the user's own new comment put at the
     * front; refreshList gives the adapter its contents.
     */
    public final ArrayList comments = new ArrayList();
    /**
     * The user's own comment, restored from saved state or received by broadcast; null means the
     * user has not commented, and it also decides the status logged in events.
     */
    public Comment myComment;
    /**
     * Cleared when restoring from saved state, so the enter event is logged only on a fresh start.
     */
    public boolean initialLoad = true;
    /**
     * Paging cursor: the id and ordinal time of the last loaded comment, sent as the constraints
     * of the next request; both are 0 for the first page.
     */
    public int lastCommentId = 0;
    public long lastOrdinalTime = 0;
    /**
     * Stand-alone header shown in list_container when there are no comments; created lazily.
     */
    public CommentScoreStatHeaderView statHeaderView;
    public ReloadTipView reloadTipView;
    /**
     * The same view type, used as a list header once comments exist.
     */
    public CommentScoreStatHeaderView listHeaderView;
    /**
     * End-of-list message, created once and added again as an adapter footer each time the last
     * page is reached.
     */
    public TextView footerView;
    @ViewId(resName = "list_view")
    protected ListViewWithLoadMore listView;
    public ScoreAdapter adapter;
    /**
     * Filled by the user level callbacks; it may be null until a result arrives, and it is passed
     * to each bound item.
     */
    public Map<Integer, UserLevel> userLevels;
    public final CommentScoreStatHeaderView.CommentStatHeaderViewDelegate statHeaderDelegate =
            new CommentScoreStatHeaderView.CommentStatHeaderViewDelegate()
            {
                @Override
                public final void onReviewClick()
                {
                    if (StringCheck.isNotBlank("ProductComments") && StringCheck.isNotBlank("review"))
                    {
                        // Status is not-bought when the user cannot comment; otherwise it is
                        // not-commented or commented, depending on myComment.
                        new CommentsScoreFrogData(
                                businessId,
                                category,
                                !canComment ? CommentsScoreFrogData.STATUS_NOT_BUY :
                                        myComment == null ? CommentsScoreFrogData.STATUS_NOT_COMMENT :
                                                CommentsScoreFrogData.STATUS_COMMENTED,
                                "/click",
                                "ProductComments",
                                "review").log();
                    }

                    String title = CommentScoreListActivity.this.getIntent().getStringExtra("title");

                    // Passes the extras that MyCommentScoreActivity.loadArguments reads; the
                    // comment JSON, when present, puts that screen in edit mode.
                    Intent intent = new Intent(CommentScoreListActivity.this, MyCommentScoreActivity.class);
                    intent.putExtra("business", business);
                    intent.putExtra("business_id", businessId);
                    intent.putExtra("title", title);
                    if (myComment != null)
                    {
                        intent.putExtra("comment", myComment.writeJson());
                    }
                    startActivity(intent);
                }
            };

    @Override
    public final boolean loadArguments()
    {
        // Optional extras default to a score of 0, 0 comments and commenting allowed; only the
        // base business check decides the return value.
        averageScore = getIntent().getDoubleExtra(EXTRA_SCORE, 0);
        commentCount = getIntent().getIntExtra(EXTRA_COMMENT_COUNT, 0);
        canComment = getIntent().getBooleanExtra(EXTRA_CAN_COMMENT, true);
        category = getIntent().getStringExtra(EXTRA_CATEGORY);
        return super.loadArguments();
    }

    @Override
    public final void logEnterEvent()
    {

    }

    @Override
    public final String getFrogPage()
    {
        return "ProductComments";
    }

    @Override
    public final int getLayoutId()
    {
        return LayoutIds.ytkcomment_activity_score_list;
    }

    // Adds a new score to the average, or replaces the old score of an edited comment.
    public final void updateAverageScore(@Nullable Comment oldComment, @Nullable Comment newComment)
    {
        if (oldComment == null)
        {
            // New comment: e.g. an average of 4.0 over 3 comments plus a score of 5 gives (12 + 5)
            // / 4 = 4.25, and the count becomes 4.
            averageScore = (averageScore * commentCount + newComment.getScore()) / (commentCount + 1);
            commentCount++;
        }
        else
        {
            // Edit: the count stays the same; e.g. an average of 4.0 over 3 with an old 2 changed
            // to 5 gives (12 + 5 - 2) / 3 = 5.0.
            averageScore = (averageScore * commentCount + newComment.getScore()
                    - oldComment.getScore()) / commentCount;
        }
    }

    /**
     * Starts an AsyncTask on the thread pool for one page after the given cursor; the list is made
     * visible and both stand-alone overlays are hidden first, so a retry or a next page starts
     * from the list view.
     */
    public final void loadComments(final int timeConstraint, final long ordinalTimeConstraint)
    {
        listView.setVisibility(View.VISIBLE);
        if (statHeaderView != null)
        {
            statHeaderView.setVisibility(View.GONE);
        }
        if (reloadTipView != null)
        {
            reloadTipView.setVisibility(View.GONE);
        }
        new CommentListLoadTask(this)
        {
            @Override
            public final Object doInBackground(Object[] objects)
            {
                // The API call runs inside doInBackground and its callback receives this task; the
                // value passed on is whether the task's segment is non-null once execute returns.
                ApiCall call =
                        CommentApi.buildGetCommentsCall(business, businessId, timeConstraint, ordinalTimeConstraint);
                call.execute(CommentScoreListActivity.this, new ScoreCommentsCallback(this));
                return segment != null;
            }

            @Override
            public final void onPreExecute()
            {
                super.onPreExecute();
                listView.setLoading(true);
            }

            @Override
            public final void onPostExecute(Object segmentExists)
            {
                super.onPostExecute(segmentExists);
                listView.setLoading(false);

                // Checked before the new page is appended, so this is true only while nothing is
                // loaded yet. The load-more listener is set up in that state, and the enter event
                // too unless the activity was restored from saved state.
                boolean isAdapterEmpty = comments.isEmpty();
                if (isAdapterEmpty)
                {
                    listView.setOnLoadMoreListener(new LoadMoreListener(this));

                    if (initialLoad && StringCheck.isNotBlank("ProductComments") && StringCheck.isNotBlank("enter"))
                    {
                        new CommentsScoreFrogData(
                                businessId,
                                category,
                                !canComment ? CommentsScoreFrogData.STATUS_NOT_BUY :
                                        myComment == null ? CommentsScoreFrogData.STATUS_NOT_COMMENT :
                                                CommentsScoreFrogData.STATUS_COMMENTED,
                                "/event",
                                "ProductComments",
                                "enter").log();
                    }
                }

                // With a page: append it, move the cursor to its last comment, and decide paging
                // from its size.
                if ((Boolean) segmentExists)
                {
                    comments.addAll(segment.getItems());
                    if (!comments.isEmpty())
                    {
                        Comment comment = (Comment) ListUtils.getFromEnd(comments, 1);
                        lastCommentId = comment.getId();
                        lastOrdinalTime = comment.getOrdinalTime();
                    }
                    // A page shorter than 15 items is taken as the last one; e.g. 9 items marks no
                    // more and shows the footer, while 15 keeps load-more enabled.
                    boolean noMore = segment.getItems().size() < 15;
                    refreshList(noMore);
                    if (noMore)
                    {
                        listView.markNoMore();
                    }
                    else
                    {
                        listView.canLoadMore = true;
                    }
                }
                else
                {
                    // No page: drop the footers and stop load-more. When nothing was loaded at
                    // all, the list is replaced by a reload tip that is created and attached only
                    // once.
                    adapter.footerViews.clear();
                    if (isAdapterEmpty)
                    {
                        if (reloadTipView == null)
                        {
                            reloadTipView = new ReloadTipView(CommentScoreListActivity.this);
                            reloadTipView.setOnClickListener(new ReloadClickListener(CommentScoreListActivity.this));
                            ((ViewGroup) findViewById(ViewIds.list_container))
                                    .addView(reloadTipView, new ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                        listView.setVisibility(View.GONE);
                        reloadTipView.setVisibility(View.VISIBLE);
                    }
                    listView.canLoadMore = false;
                    adapter.notifyDataSetChanged();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Rebuilds the visible state from comments; noMore only controls whether the end-of-list
     * footer is added.
     */
    public final void refreshList(boolean noMore)
    {
        adapter.footerViews.clear();

        // With no comments, the header is shown on its own in list_container and the list is
        // hidden; the header is filled with the current stats when it is created.
        if (comments.isEmpty())
        {
            if (statHeaderView == null)
            {
                statHeaderView = new CommentScoreStatHeaderView(CommentScoreListActivity.this);
                statHeaderView.setDelegate(statHeaderDelegate);
                statHeaderView.update(averageScore, commentCount, canComment, myComment);
                ((ViewGroup) findViewById(ViewIds.list_container))
                        .addView(statHeaderView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listView.setVisibility(View.GONE);
            statHeaderView.setVisibility(View.VISIBLE);
        }
        else
        {
            // The list header is added to listView once but updated on every refresh, so a changed
            // average or count shows at once.
            if (listHeaderView == null)
            {
                listHeaderView = new CommentScoreStatHeaderView(CommentScoreListActivity.this);
                listHeaderView.setDelegate(statHeaderDelegate);
                listView.addHeaderView(listHeaderView);
            }
            listHeaderView.update(averageScore, commentCount, canComment, myComment);
            // Replaces the adapter contents with the full loaded list rather than appending only
            // the new page.
            adapter.items.clear();
            adapter.items.addAll(comments);

            if (noMore)
            {
                if (footerView == null)
                {
                    footerView = new TextView(this);
                    final int paddingHorizontal = 0;
                    // No horizontal padding, 20dp above and 45dp below; the text size is converted
                    // to px and applied as COMPLEX_UNIT_PX.
                    footerView.setPadding(
                            paddingHorizontal,
                            DimensionUtils.dpToPx(20),
                            paddingHorizontal,
                            DimensionUtils.dpToPx(45));
                    footerView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    footerView.setText("没有更多评论了");
                    footerView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            DimensionUtils.dpToPx(14));

                    ThemePlugin.getInstance().applyTextColor(footerView, ColorResourceIds.ytkcomment_text_003);
                }

                // footerViews is cleared at the top of each call, so adding the footer here leaves
                // it attached once.
                adapter.addFooterView(footerView);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Load timing starts before super.onCreate and ends in onResume.
        ActivityLoadTracker.recordStart(this);
        super.onCreate(savedInstanceState);

        // Missing business extras end the screen before any view work.
        if (!loadArguments())
        {
            finish();
            return;
        }

        // Restored state overrides the score and count just read from the intent; a comment parse
        // failure is ignored and leaves myComment null.
        if (savedInstanceState != null)
        {
            initialLoad = false;
            averageScore = savedInstanceState.getDouble(EXTRA_SCORE);
            commentCount = savedInstanceState.getInt(EXTRA_COMMENT_COUNT);
            try
            {
                myComment = JsonUtils.fromJson(Comment.class,
                        savedInstanceState.getString("comment"));
            }
            catch (Throwable ignored)
            {
            }
        }

        // The adapter must exist before loadComments, whose result handling touches
        // adapter.footerViews.
        adapter = new ScoreAdapter(this);
        listView.setAdapter(adapter);

        loadComments(0, 0);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Saved under the same keys as the intent extras, and onCreate reads them back from there.
        outState.putDouble(EXTRA_SCORE, averageScore);
        outState.putInt(EXTRA_COMMENT_COUNT, commentCount);
        if (myComment != null)
        {
            outState.putString("comment", myComment.writeJson());
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        ActivityLoadTracker.recordEnd(this);
    }

    @Override
    public final BroadcastConfig onCreateBroadcastConfig()
    {
        BroadcastConfig config = super.onCreateBroadcastConfig();
        // Receives the broadcast that MyCommentScoreActivity sends after a successful submit or
        // save.
        config.register("update.comment", this);
        return config;
    }

    @Override
    public final void onBroadcast(Intent intent)
    {
        switch (intent.getAction())
        {
            case "update.comment":
                Bundle args = intent.getBundleExtra("args");
                try
                {
                    // The previous value decides between new and edit, for both the average and
                    // the list.
                    Comment oldComment = myComment;
                    myComment = JsonUtils.fromJson(
                            Comment.class,
                            args.getString("comment"));

                    updateAverageScore(oldComment, myComment);

                    if (oldComment == null)
                    {
                        // A new comment goes to the top of the loaded list.
                        comments.add(0, myComment);
                    }
                    else
                    {
                        // An edit updates every loaded comment with the same id in place, copying
                        // score and content.
                        for (Comment comment : (ArrayList<Comment>) comments)
                        {
                            if (comment.getId() == myComment.getId())
                            {
                                comment.setScore(myComment.getScore());
                                comment.setContent(myComment.getContent());
                            }
                        }
                    }

                    if (myComment != null)
                    {
                        listView.setVisibility(View.VISIBLE);
                        if (statHeaderView != null)
                        {
                            statHeaderView.setVisibility(View.GONE);
                        }
                        if (reloadTipView != null)
                        {
                            reloadTipView.setVisibility(View.GONE);
                        }

                        // Passing footerView != null keeps the end-of-list footer if it was ever
                        // shown. The list is made visible first because a first comment can arrive
                        // while the empty header or the reload tip covers it.
                        refreshList(footerView != null);
                    }
                }
                catch (Throwable e)
                {
                    // Any Throwable from parsing or updating is handed to IntParser.handleError.
                    IntParser.handleError(this, e);
                }
                break;

            default:
                break;
        }
        // The base handling still runs for every action after the switch.
        super.onBroadcast(intent);
    }

    /**
     * Binds each Comment to a CommentScoreAdapterItem; refreshList manages the header and footer
     * through the base adapter's lists.
     */
    public final class ScoreAdapter extends BaseListAdapter<Comment>
    {
        public ScoreAdapter(CommentScoreListActivity activity)
        {
            super(activity);
        }

        @Override
        public final int getItemViewId()
        {
            return ViewIds.ytkcomment_adapter_item;
        }

        @Override
        public final View createView()
        {
            return new CommentScoreAdapterItem(context);
        }

        @Override
        public final void bindView(int position, View v)
        {
            // Each item gets businessId and the current userLevels map, which may still be null.
            CommentScoreAdapterBaseItem item = (CommentScoreAdapterItem) v;
            Comment comment = (Comment) getItem(position);
            item.bind(businessId, comment, userLevels);
        }
    }
}

package com.zensazo.android.common.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.LoadMoreClickListener;

/**
 * A list that asks its listener for the next page when it is scrolled to its end (or its footer is
 * tapped) while more may come and no page is loading.
 */
public class ListViewWithLoadMore extends ListView {
    public OnLoadMoreListener onLoadMoreListener;
    public boolean canLoadMore;
    private boolean loading;
    private LoadMoreView loadMoreView;

    public ListViewWithLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (canLoadMore && !loading && onLoadMoreListener != null && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        if (loadMoreView == null) {
            loadMoreView = new LoadMoreView(getContext());
            loadMoreView.setOnClickListener(new LoadMoreClickListener(this));
            addFooterView(loadMoreView, null, false);
        }
    }

    public LoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        if (loadMoreView != null) {
            loadMoreView.setLoading(loading);
        }
    }

    /** No page is left: the footer goes and the end of the list asks for nothing more. */
    public void markNoMore() {
        canLoadMore = false;
        if (loadMoreView != null) {
            loadMoreView.setVisibility(View.GONE);
            loadMoreView.setOnClickListener(null);
        }
    }
}

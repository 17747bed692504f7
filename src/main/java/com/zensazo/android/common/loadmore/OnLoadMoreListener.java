package com.zensazo.android.common.loadmore;

/** Asked for the next page when the list reaches its end. */
public interface OnLoadMoreListener {
    void onLoadMore();
}

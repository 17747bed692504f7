/*
 * On click, asks a ListViewWithLoadMore's listener to load more.
 */
package unnamed;

import android.view.View;

import com.zensazo.android.common.loadmore.ListViewWithLoadMore;
import com.zensazo.android.common.loadmore.LoadMoreView;
import com.zensazo.android.common.loadmore.OnLoadMoreListener;

public final class LoadMoreClickListener implements View.OnClickListener {
    public final ListViewWithLoadMore listView;

    public LoadMoreClickListener(ListViewWithLoadMore listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View view) {
        LoadMoreView loadMoreView = this.listView.getLoadMoreView();
        // A visible loading view means a load is under way, so the click is ignored. A missing
        // load-more view or listener also makes the click do nothing.
        if (loadMoreView != null && loadMoreView.loadingView.getVisibility() != View.VISIBLE) {
            OnLoadMoreListener listener = listView.onLoadMoreListener;
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }
}

/*
 * Click listener bound to one CommentAdapterItem: each click passes that item to
 * CommentAdapterItem.handleClick, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.zensazo.android.common.comment.ui.CommentAdapterItem;

public final class CommentItemClickListener implements View.OnClickListener {
    public final CommentAdapterItem item;

    public CommentItemClickListener(CommentAdapterItem commentAdapterItem) {
        this.item = commentAdapterItem;
    }

    @Override
    public void onClick(View view) {
        CommentAdapterItem.handleClick(this.item);
    }
}

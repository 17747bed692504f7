package unnamed;

import android.view.View;

/** A tap on the share sheet's background (kind 0): closes the sheet of the view delegate it holds. */
public final class IndexedDelegateClickListener implements View.OnClickListener {
    public final ShareViewDelegate delegate;
    public final int kind;

    public IndexedDelegateClickListener(ShareViewDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        IndexedCallback.closeSheet(delegate);
    }
}

package unnamed;

import android.view.View;

/**
 * Click handler of the share sheets' views, chosen by kind: 0 takes a tap on the share grid and does nothing with
 * it (so it does not reach the sheet's background); 5 closes the sheet of the view delegate it holds.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public IndexedClickListener(int kind) {
        this(null, kind);
    }

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ShareDialogDelegate.onShareGridClick(view);
        } else {
            IndexedCallback.closeSheet((ShareViewDelegate) target);
        }
    }
}

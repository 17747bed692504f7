package unnamed;

import com.vallenix.android.zebraenglish.newshare.ShareFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The share grid's cancel button (kinds 5 and 6): closes the sheet of the view delegate it holds. */
public final class IndexedCallback implements Function0<Unit> {
    public final ShareViewDelegate delegate;
    public final int kind;

    public IndexedCallback(ShareViewDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        closeSheet(delegate);
        return Unit.INSTANCE;
    }

    static void closeSheet(ShareViewDelegate delegate) {
        ShareFragment sheet = delegate.shareFragment;
        if (sheet != null) {
            sheet.dismissAllowingStateLoss();
        }
    }
}

/*
 * Routes a view click by the kind fixed at construction to one of two static click handlers.
 */
package unnamed;

import android.view.View;

import com.vallenix.zebra.live.conan.sale.webapp.LiveWebAppView;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;

    public ClickDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ShareDialogDelegate.ignoreClick(view);
                break;
            }
            // Every kind other than 0, negative ones included, goes to the live web app view's
            // loading-background handler.
            default: {
                LiveWebAppView.onLoadingBackgroundClick(view);
                break;
            }
        }
    }
}

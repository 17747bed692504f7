/*
 * Adapts the share page's reload handler to a Kotlin click callback: each invoke passes the held
 * activity and the tapped view to the activity's static onReloadClick.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The share-able web page's reload button: loads the page again. */
public final class ReloadClickAction implements Function1<View, Unit> {
    private final GeneralShareWebAppActivity activity;

    public ReloadClickAction(GeneralShareWebAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(View view) {
        GeneralShareWebAppActivity.onReloadClick(activity, view);
        // Function1 must return a value, so Unit.INSTANCE stands in for void.
        return Unit.INSTANCE;
    }
}

/*
 * Click handler that first has the ChangeCountryRegionDialog handle the option click and then
 * dismisses the given Dialog.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.view.View;

import com.vallenix.android.zebraenglish.dialog.portal.ChangeCountryRegionDialog;

public final class CountryRegionClickListener implements View.OnClickListener {
    public final ChangeCountryRegionDialog owner;
    public final Dialog dialog;

    public CountryRegionClickListener(ChangeCountryRegionDialog changeCountryRegionDialog, Dialog dialog) {
        this.owner = changeCountryRegionDialog;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChangeCountryRegionDialog owner = this.owner;
        // These checks throw at click time if either captured reference is null, before anything
        // is handled.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The owner handles the click before dismiss is called, so handleOptionClick runs while
        // the dialog has not yet been dismissed.
        owner.handleOptionClick();
        dialog.dismiss();
    }
}

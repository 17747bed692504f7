package unnamed;

import android.widget.CompoundButton;

import com.vallenix.android.zebraenglish.dialog.portal.ChangeCountryRegionDialog;

/**
 * Forwards each change in a compound button's checked state to
 * ChangeCountryRegionDialog.handleCheckedChange, passing the dialog given at construction and the
 * new value; the button itself is not passed on.
 */
public final class CountryRegionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ChangeCountryRegionDialog dialog;

    public CountryRegionCheckListener(ChangeCountryRegionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChangeCountryRegionDialog.handleCheckedChange(dialog, isChecked);
    }
}

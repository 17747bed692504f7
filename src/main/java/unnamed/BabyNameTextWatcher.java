/*
 * Copies the baby-name field of EditProfileActivity into its view model's babyName value on each
 * text change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.vallenix.android.zebraenglish.activity.portal.EditProfileActivity;

import org.jetbrains.annotations.Nullable;

public final class BabyNameTextWatcher implements TextWatcher {
    public final EditProfileActivity activity;

    public BabyNameTextWatcher(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // Reads the field's whole text instead of using s. This runs during the change, before
        // afterTextChanged, so the view model holds the complete current name.
        this.activity.getViewModel().babyName.setValue(activity.getBinding().babyNameEdit.getText().toString());
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(@Nullable Editable s) {
    }
}

/*
 * Forwards each checked-state change of a compound button, with the button and its new state, to
 * DebugActivity.onDebugSwitchChanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.vallenix.android.zebraenglish.misc.activity.DebugActivity;

public final class DebugSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DebugActivity.onDebugSwitchChanged(compoundButton, isChecked);
    }
}

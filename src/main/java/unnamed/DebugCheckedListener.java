/*
 * Forwards every checked-state change of a compound button, with the button and its new state, to
 * DebugActivity.onDebugSwitchChanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.vallenix.android.zebraenglish.misc.activity.DebugActivity;

public final class DebugCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DebugActivity.onDebugSwitchChanged(compoundButton, z);
    }
}

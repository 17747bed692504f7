/*
 * Forwards each checked-state change of a switch to DebugActivity.onDebugSwitchChanged with the
 * button and its new state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.vallenix.android.zebraenglish.misc.activity.DebugActivity;

public final class DebugSwitchListener2 implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        DebugActivity.onDebugSwitchChanged(button, isChecked);
    }
}

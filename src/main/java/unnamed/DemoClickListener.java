/*
 * One click listener class serves two screens, chosen by the kind passed in: kind 0 forwards
 * clicks to DebugActivity, any other value to ToastDemoActivity.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.zebraenglish.misc.activity.DebugActivity;
import com.zebra.android.ui.demo.activity.ToastDemoActivity;

public final class DemoClickListener implements View.OnClickListener {

    public final int kind;

    public DemoClickListener(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DebugActivity.handleClick(view);
                return;
            // Any kind other than 0 lands here, including negative values.
            default:
                ToastDemoActivity.handleClick(view);
                return;
        }
    }
}

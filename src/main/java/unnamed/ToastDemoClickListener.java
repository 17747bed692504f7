/*
 * Forwards each click it receives to ToastDemoActivity.handleViewClick with the clicked view,
 * adding no logic of its own.
 */
package unnamed;

import android.view.View;

import com.zebra.android.ui.demo.activity.ToastDemoActivity;

public final class ToastDemoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ToastDemoActivity.handleViewClick(view);
    }
}

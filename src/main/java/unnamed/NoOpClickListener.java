package unnamed;

import android.view.View;

/** Takes a tap on the video share sheet's grid and does nothing with it, so it does not close the sheet. */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ShareVideoDialogView.onShareViewClick(view);
    }
}

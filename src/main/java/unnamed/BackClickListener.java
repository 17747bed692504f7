package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/** The back button of a navigation bar: goes back in the activity that shows it. */
public final class BackClickListener implements View.OnClickListener {
    public final Context context;

    public BackClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (context instanceof Activity) {
            ((Activity) context).onBackPressed();
        }
    }
}

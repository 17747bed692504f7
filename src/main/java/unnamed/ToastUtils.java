package unnamed;

import android.widget.Toast;

/**
 * Short toasts of the app's live rooms.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(AppContext.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}

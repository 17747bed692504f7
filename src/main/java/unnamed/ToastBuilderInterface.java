package unnamed;

import android.view.View;

/**
 * A toast being built (CompatUtils.makeToast): the view it shows, the text put in one of its text
 * views, how long it stays, and where.
 */
public interface ToastBuilderInterface {
    ToastBuilderInterface setView(View view);

    ToastBuilderInterface setText(int textViewId, String message);

    ToastBuilderInterface setDuration(int duration);

    ToastBuilderInterface setCenterGravity();

    void show();
}

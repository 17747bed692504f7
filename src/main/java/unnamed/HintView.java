/*
 * Declares a lifecycle-aware hint view. showHint and hideHint take the same three views and a
 * TextView, getLiveData exposes a MutableLiveData, and HintCallback's onComplete signals
 * completion.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface HintView extends LifecycleAware {

    public interface HintCallback {
        void onComplete();
    }

    @NotNull
    MutableLiveData getLiveData();

    void hideHint(@NotNull View view, @NotNull View view2, @NotNull View view3, @NotNull TextView textView);

    void showHint(@NotNull View view, @NotNull View view2, @NotNull View view3, @NotNull TextView textView);
}

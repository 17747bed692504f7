/*
 * Insets listener that handles the system bars on a view's top edge, bottom edge or both, as
 * chosen by the vertical mode. Each insets dispatch reads the system bar insets and hands them to
 * the shared edge-to-edge helper, with the enabled flag and the update mode. It then lets the view
 * apply the insets in its default way.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeHelper;
import com.vallenix.android.zebraenglish.activity.base.InsetsSource;
import com.vallenix.android.zebraenglish.activity.base.InsetsUpdateMode;
import com.vallenix.android.zebraenglish.activity.base.VerticalMode;

public final class VerticalEdgeToEdgeInsetsListener implements OnApplyWindowInsetsListener {
    public final VerticalMode mode;
    public final boolean enabled;
    public final InsetsUpdateMode updateMode;

    public VerticalEdgeToEdgeInsetsListener(VerticalMode mode, boolean enabled, InsetsUpdateMode updateMode) {
        this.mode = mode;
        this.enabled = enabled;
        this.updateMode = updateMode;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        VerticalMode top = VerticalMode.TOP;
        VerticalMode mode = this.mode;
        InsetsUpdateMode insetsUpdateMode = this.updateMode;
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        InsetsSource insetsSource = InsetsSource.CODE;
        int systemBars = WindowInsetsCompat.Type.systemBars();
        // Top applies for TOP or BOTH, bottom for BOTTOM or BOTH; for example, BOTTOM gives top
        // false, bottom true. The next two booleans are always false here.
        EdgeToEdgeHelper.applyInsets(EdgeToEdgeHelper.INSTANCE, view, insetsSource, systemBars, insets, mode == top || mode == VerticalMode.BOTH, mode == VerticalMode.BOTTOM || mode == VerticalMode.BOTH, false, false, this.enabled, insetsUpdateMode);
        // Returns the view's own default handling of the insets instead of consuming them in this
        // listener.
        return ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
    }
}

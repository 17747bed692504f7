package unnamed;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

/** The web page screen that a web view client serves (the HttpDNS client reads its page and loading state). */
public class BaseWebActivityComponent {
    @NotNull
    public final Activity activity;

    public BaseWebActivityComponent(@NotNull Activity activity) {
        this.activity = activity;
    }
}

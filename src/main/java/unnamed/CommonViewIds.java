/*
 * Copies R.id view ids into static final int fields for callers' view lookups.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/** View ids of the common list, permission and failure views. */
public final class CommonViewIds {
    /**
     * Private; the class only carries ids.
     */
    private CommonViewIds() {
    }

    /**
     * Each id reads R.id's field of the same name, so it follows the resource build's ids.
     */
    public static final int failedTipText = R.id.failedTipText;
    public static final int parent = R.id.parent;
    public static final int permission_text = R.id.permission_text;
    public static final int permission_title = R.id.permission_title;
    public static final int progressBar = R.id.progressBar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int retryImage = R.id.retryImage;
    public static final int textView = R.id.textView;
}

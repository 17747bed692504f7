/*
 * Holds five int constants, each a plain copy of the R.string field of the same name, giving the
 * string ids of restore errors one place; the private constructor blocks instances.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Strings of the purchase-restore errors. */
public final class f53 {
    private f53() {
    }

    public static final int error_user_id = R.string.error_user_id;
    public static final int error_no_restore_item = R.string.error_no_restore_item;
    public static final int error_restore_request_fail = R.string.error_restore_request_fail;
    public static final int error_google_play_connect_fail = R.string.error_google_play_connect_fail;
    public static final int error_user_cancel_login = R.string.error_user_cancel_login;
}

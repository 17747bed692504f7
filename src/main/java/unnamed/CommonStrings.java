/*
 * Copies R.string resource ids into static final int fields, which callers pass wherever a string
 * id is expected.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Strings of the common share and save views. */
public final class CommonStrings {
    /**
     * Private, so no instance is ever made; only the static ids are read.
     */
    private CommonStrings() {
    }

    /**
     * Each field reads the R.string field of the same name, so it follows whatever id the resource
     * build assigns.
     */
    public static final int zebra_common_cancel = R.string.zebra_common_cancel;
    public static final int zebra_common_not_now = R.string.zebra_common_not_now;
    public static final int zebra_common_save_fail = R.string.zebra_common_save_fail;
    public static final int zebra_common_saved_to_album = R.string.zebra_common_saved_to_album;
    public static final int zebra_common_saving_to_album = R.string.zebra_common_saving_to_album;
    public static final int zebra_common_wechat_moment = R.string.zebra_common_wechat_moment;
    public static final int zebra_common_zebra_coins = R.string.zebra_common_zebra_coins;
}

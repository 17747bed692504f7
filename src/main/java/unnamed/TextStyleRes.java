/*
 * Collects dimen and style ids for the common views and buttons; both kinds are plain ints, so the
 * resource type has to be known from each field.
 */
package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Text styles and sizes of the app's common views and buttons. */
public final class TextStyleRes {
    private TextStyleRes() {
    }

    /**
     * margin_20 and every z_button_ field are R.dimen ids, read through the dimension resources.
     */
    public static final int margin_20 = R.dimen.margin_20;
    /**
     * text_13 and text_16 are R.style ids, for use as text appearances, not as sizes.
     */
    public static final int text_13 = R.style.text_13;
    public static final int text_16 = R.style.text_16;
    public static final int z_button_12 = R.dimen.z_button_12;
    public static final int z_button_14 = R.dimen.z_button_14;
    public static final int z_button_16 = R.dimen.z_button_16;
    public static final int z_button_20 = R.dimen.z_button_20;
    public static final int z_button_22 = R.dimen.z_button_22;
    public static final int z_button_24 = R.dimen.z_button_24;
    public static final int z_button_28 = R.dimen.z_button_28;
    public static final int z_button_36 = R.dimen.z_button_36;
    public static final int z_button_4 = R.dimen.z_button_4;
    public static final int z_button_48 = R.dimen.z_button_48;
    /**
     * The mask_alpha fields are dimen ids despite their names, so they are read as dimension
     * resources and never as colors.
     */
    public static final int z_button_inactive_mask_alpha = R.dimen.z_button_inactive_mask_alpha;
    public static final int z_button_main_mask_alpha = R.dimen.z_button_main_mask_alpha;
    public static final int z_button_second_mask_alpha = R.dimen.z_button_second_mask_alpha;
    public static final int z_button_warn_mask_alpha = R.dimen.z_button_warn_mask_alpha;
}

package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Colours of the app's common views. */
public final class ColorRes2 {
    private ColorRes2() {
    }

    public static final int aioral_dialog_main_text_color = R.color.aioral_dialog_main_text_color;
    public static final int aioral_dialog_second_text_color = R.color.aioral_dialog_second_text_color;
    public static final int bg_001 = R.color.bg_001;
    public static final int bg_008 = R.color.bg_008;
    public static final int bg_073 = R.color.bg_073;
    public static final int bg_200 = R.color.bg_200;
    public static final int global_gray_bg = R.color.global_gray_bg;
    public static final int global_white = R.color.global_white;
    public static final int global_zebra = R.color.global_zebra;
    public static final int text_006 = R.color.text_006;
    public static final int text_101 = R.color.text_101;
    public static final int transparent = R.color.transparent;
    public static final int white = R.color.white;
    public static final int z_button_4 = R.color.z_button_4;
    public static final int z_button_5 = R.color.z_button_5;
    public static final int z_button_bg_10 = R.color.z_button_bg_10;
    public static final int z_button_bg_8 = R.color.z_button_bg_8;
    public static final int z_button_blue = R.color.z_button_blue;
    public static final int z_button_gray = R.color.z_button_gray;
    public static final int z_button_green = R.color.z_button_green;
}

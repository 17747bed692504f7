package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Colours the code names by field: the grey page background of the home tabs' empty and error views. */
public final class Colors {
    public static final int global_gray_bg = R.color.global_gray_bg;

    private Colors() {
    }
}

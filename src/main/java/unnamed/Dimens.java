package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Dimensions the code names by field: the height of the home's bottom tab bar. */
public final class Dimens {
    public static final int navibar_height = R.dimen.navibar_height;

    private Dimens() {
    }
}

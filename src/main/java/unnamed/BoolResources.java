package unnamed;

import com.vallenix.android.zebraenglish.R;

/** Boolean resources of the common views. */
public final class BoolResources {
    private BoolResources() {
    }

    /** True in landscape configurations (values-land). */
    public static final int is_landscape = R.bool.is_landscape;
}

package unnamed;

import com.vallenix.android.zebraenglish.R;

/**
 * Strings the recorder shows, by field.
 */
public final class StringKeys {
    public static final int recognize_please_close_breeno = R.string.recognize_please_close_breeno;

    private StringKeys() {
    }
}

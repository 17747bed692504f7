package unnamed;

/** Small string checks of the share sheets. */
public final class StringUtil {
    private StringUtil() {
    }

    /** Whether the text holds a character other than white space. */
    public static boolean hasText(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}

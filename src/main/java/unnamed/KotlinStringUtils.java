/*
 * Static wrappers that let Java reach Kotlin's string extension functions. Java cannot use
 * Kotlin's default arguments, so each case-sensitive helper takes ignoreCase explicitly.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Java callers' entry to Kotlin's string helpers (kotlin.text), with the ignore-case flag spelled out.
 */
public final class KotlinStringUtils {
    private KotlinStringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        // Null counts as empty here without calling into Kotlin, which makes isNullOrEmpty the
        // same test.
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /**
     * Kotlin's String?.equals also accepts nulls: two nulls are equal, and null never equals a
     * string.
     */
    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Every occurrence is replaced; with ignoreCase true, replace("Aa", "a", "b", true) gives
     * "bb".
     */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}

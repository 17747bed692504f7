/*
 * Provides a null-tolerant check for whether a string is blank.
 */
package unnamed;

import java.util.Random;
import java.util.regex.Pattern;

/**
 * ZH: 字符串辅助类
 * <p>
 * JP: ストリングのユーティリティクラス
 * <p>
 */
public final class NullSafeStringUtils {
    public static final int ZERO = 0;

    private static final char[] seeds = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private static final Random random = new Random();
    private static final Pattern patternM3U8 = Pattern.compile("((http|https)(://))?([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*)(\\.([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*))*((:\\d+)?)(/([a-zA-Z_0-9]+(-[a-zA-Z_0-9]+)*))*(\\.?([a-zA-Z_0-9])*)(\\?)?((([a-zA-Z_0-9]*%)*([a-zA-Z_0-9]*\\?)*([a-zA-Z_0-9]*:)*([a-zA-Z_0-9]*\\+)*([a-zA-Z_0-9]*\\.)*([a-zA-Z_0-9]*&)*([a-zA-Z_0-9]*;)*([a-zA-Z_0-9]*-)*([a-zA-Z_0-9]*=)*([a-zA-Z_0-9]*%)*([a-zA-Z_0-9]*\\?)*([a-zA-Z_0-9]*:)*([a-zA-Z_0-9]*\\+)*([a-zA-Z_0-9]*\\.)*([a-zA-Z_0-9]*&)*([a-zA-Z_0-9]*-)*([a-zA-Z_0-9]*=)*)*([a-zA-Z_0-9]*)*)", Pattern.CASE_INSENSITIVE);

    /**
     * ZH: 判断字符串是否是空，包括空串
     * <p>
     * JP: ストリングが空かどうかを確認する。そして空の文字列も
     * <p>
     *
     * @param str ZH: 字符串 <br>
     *            JP: ストリング<br>
     * @return ZH: 是否是空串 <br>
     * JP: 空かかどうか <br>
     */
    public static boolean isBlank(String str) {
        // Null and the empty string both count as blank without any scanning.
        if (str == null || str.isEmpty()) {
            return true;
        }
        // Otherwise the string is blank only if every char passes Character.isWhitespace. "  \t\n"
        // is blank and " a " is not. isWhitespace excludes the non-breaking space U+00A0, so a
        // string made only of those is not blank.
        for (int i = ZERO, len = str.length(); i < len; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Reads values out of a map of query parameters. getBooleanParam is true only for a present key
 * whose value parses as "true", ignoring case. getDecodedParam URL-decodes a present value as
 * UTF-8 and gives "" when the key is absent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.net.URLDecoder;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class UrlParamUtils {
    public static boolean getBooleanParam(@NotNull String str, @NotNull Map parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Intrinsics.checkNotNullParameter(str, "key");
        // Boolean.parseBoolean returns false for null, so a key mapped to null gives false rather
        // than throwing.
        return parameters.containsKey(str) && Boolean.parseBoolean((String) parameters.get(str));
    }

    @NotNull
    public static String getDecodedParam(@NotNull String str, @NotNull Map parameters) {
        String decodedParam;
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // Only the parameters map is null-checked here; str is used only as a lookup key.
        if (parameters.containsKey(str)) {
            decodedParam = decodeUrl((String) parameters.get(str));
            Intrinsics.checkNotNullExpressionValue(decodedParam, "decodeUrl(...)");
        } else {
            decodedParam = "";
        }
        return decodedParam;
    }

    /**
     * As CommonHelper3.urlDecode, which is not in the build: any failure, null included, gives "".
     */
    static String decodeUrl(String str) {
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception unused) {
            return "";
        }
    }
}

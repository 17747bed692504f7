package unnamed;

import com.vallenix.android.network.api.okhttp.NetTag;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class UserAgentHelper {

    /**
     * Shared static list; each element is a function from the user agent so far to the next one,
     * and is cast to Function1 when iterated, so any other type throws ClassCastException.
     */
    @NotNull
    public static final ArrayList interceptors = new ArrayList();

    @NotNull
    public static String interceptUserAgent(@NotNull String userAgent) {
        LogTag commonTag = NetTag.UserAgentInterceptor;
        TreeLogger.LogTree logTag = TreeLogger.tree;
        logTag.tag(commonTag.getTag());
        logTag.log("interceptUserAgent: " + interceptors);
        Iterator it = interceptors.iterator();
        String current = userAgent;
        while (it.hasNext()) {
            Function1<String, String> named = (Function1<String, String>) it.next();
            LogTag commonTag2 = NetTag.UserAgentInterceptor;
            TreeLogger.LogTree logTag2 = TreeLogger.tree;
            logTag2.tag(commonTag2.getTag());
            logTag2.log("interceptUserAgent: " + named);
            logTag2.tag(commonTag2.getTag());
            logTag2.log("before: " + current);
            current = named.invoke(current);
            logTag2.tag(commonTag2.getTag());
            logTag2.log("after: " + current);
        }
        return current;
    }
}

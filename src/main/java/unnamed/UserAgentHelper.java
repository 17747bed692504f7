package unnamed;

import com.vallenix.android.network.api.okhttp.NetTag;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class UserAgentHelper {

    /**
     * Shared static list; every element is cast to Named when iterated, so any other type throws
     * ClassCastException.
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
            Named named = (Named) it.next();
            LogTag commonTag2 = NetTag.UserAgentInterceptor;
            TreeLogger.LogTree logTag2 = TreeLogger.tree;
            logTag2.tag(commonTag2.getTag());
            logTag2.log("interceptUserAgent: " + named);
            logTag2.tag(commonTag2.getTag());
            logTag2.log("before: " + current);
            current = named.getName();
            logTag2.tag(commonTag2.getTag());
            logTag2.log("after: " + current);
        }
        return current;
    }
}

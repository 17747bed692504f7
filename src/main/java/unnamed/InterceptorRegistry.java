/*
 * An OkHttp Interceptor whose static requestQueue is a single raw ArrayList shared by every
 * instance in the process.
 */
package unnamed;

import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class InterceptorRegistry implements Interceptor {
    @NotNull
    public static final ArrayList requestQueue = new ArrayList<>();

    @NotNull
    public Response intercept(@NotNull Chain chain) {
        throw null;
    }
}

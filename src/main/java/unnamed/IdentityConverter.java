/*
 * A Retrofit Converter that returns the ResponseBody it receives unchanged; INSTANCE is one shared
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;

public final class IdentityConverter implements Converter {
    @NotNull
    public static final IdentityConverter INSTANCE = new IdentityConverter();

    @Override
    public final Object convert(Object obj) {
        // An argument of another type throws ClassCastException.
        ResponseBody responseBody = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(responseBody, "value");
        return responseBody;
    }
}

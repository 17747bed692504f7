/*
 * Wraps a GsonConverterFactory so that Retrofit still uses Gson for request bodies and strings
 * unchanged, while each non-null Gson response converter is wrapped in a
 * ResponseBodyReportConverter. Retrofit asks each factory method once per endpoint type, and a
 * null return tells it this factory declines that type, so it moves on to the next factory.
 */
package unnamed;

import com.vallenix.android.network.api.report.ResponseBodyReportConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;
/**
 * 上报
 */
public final class ReportingGsonConverterFactory extends Converter.Factory {
    @NotNull
    public final GsonConverterFactory gsonFactory;

    /**
     * The delegate factory is held for the life of this one, and all three converter methods
     * forward to it.
     */
    public ReportingGsonConverterFactory(@NotNull GsonConverterFactory gsonFactory) {
        this.gsonFactory = gsonFactory;
    }

    @Nullable
    @Override
    public final Converter<?, RequestBody> requestBodyConverter(@NotNull Type type,
                                                          @NotNull Annotation[] parameterAnnotations,
                                                          @NotNull Annotation[] methodAnnotations,
                                                          @NotNull Retrofit retrofit) {
        // A null argument throws here, before Gson is asked for a converter.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Nullable
    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type,
                                                            @NotNull Annotation[] annotations,
                                                            @NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Converter<ResponseBody, ?> original = (Converter<ResponseBody, ?>)
                gsonFactory.responseBodyConverter(type, annotations, retrofit);
        // Only a non-null delegate is wrapped, so a null result still means the factory declines
        // the type, as Retrofit expects.
        return original != null ? new ResponseBodyReportConverter(original) : null;
    }

    @Nullable
    @Override
    public final Converter<?, String> stringConverter(@NotNull Type type,
                                                @NotNull Annotation[] annotations,
                                                @NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // String conversion is passed straight through, with no reporting wrapper.
        return gsonFactory.stringConverter(type, annotations, retrofit);
    }
}

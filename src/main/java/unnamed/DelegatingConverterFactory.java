/*
 * Wraps another Retrofit Converter.Factory and hands it every request-body and string conversion
 * unchanged. Response bodies are handed over unchanged too, unless the declared type has
 * ApiResponse as its raw type. For such a type, the type argument picks the converter. Unit
 * discards the body. ResponseBody either passes the body through or buffers it. Any other argument
 * gets the delegate's converter for that argument, wrapped in ResponseBodyConverter.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
public final class DelegatingConverterFactory extends Converter.Factory {

    /**
     * Supplies every converter that this factory does not build itself.
     */
    @NotNull
    public final Converter.Factory delegate;

    public DelegatingConverterFactory(@NotNull Converter.Factory delegate) {
        Intrinsics.checkNotNullParameter(delegate, "factoryDelegate");
        this.delegate = delegate;
    }

    @Override
    @Nullable
    public final Converter<?, RequestBody> requestBodyConverter(@NotNull Type type, @NotNull Annotation[] parameterAnnotations, @NotNull Annotation[] methodAnnotations, @NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return this.delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    @Nullable
    public final Converter<ResponseBody, ?> responseBodyConverter(@NotNull Type type, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
        boolean streaming;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // ApiResponse bodies are converted by their type argument and wrapped
        if (Intrinsics.areEqual(getRawType(type), ApiResponse.class)) {
            // Casting to ParameterizedType requires the ApiResponse type to carry its type
            // argument. The upper bound turns ApiResponse<? extends User> into User.
            Type parameterUpperBound = getParameterUpperBound(0, (ParameterizedType) type);
            if (Intrinsics.areEqual(parameterUpperBound, Unit.class)) {
                return body -> {
                    // The body of an ApiResponse<Unit> is read for nothing and closed.
                    body.close();
                    return Unit.INSTANCE;
                };
            }
            // A raw ResponseBody is passed through as it is when the method is marked @Streaming.
            // Otherwise it is buffered.
            if (Intrinsics.areEqual(parameterUpperBound, ResponseBody.class)) {
                int length = annotations.length;
                int i = 0;
                // Scans the method annotations for @Streaming and stops at the first match. An
                // empty array leaves streaming false.
                while (true) {
                    if (i >= length) {
                        streaming = false;
                        break;
                    }
                    if (Streaming.class.isInstance(annotations[i])) {
                        streaming = true;
                        break;
                    }
                    i++;
                }
                Converter bodyConverter;
                if (streaming) {
                    bodyConverter = IdentityConverter.INSTANCE;
                } else {
                    // Reads the whole body into memory with bytes() and rebuilds it with the same
                    // content type. The result can then be read after the call's connection has
                    // been released.
                    bodyConverter = body -> ResponseBody.create(((ResponseBody) body).contentType(), ((ResponseBody) body).bytes());
                }
                return new ResponseBodyConverter(bodyConverter);
            }
            // Example: for ApiResponse<User>, the delegate is asked for a converter of User, and
            // that converter is wrapped.
            return new ResponseBodyConverter(this.delegate.responseBodyConverter(parameterUpperBound, annotations, retrofit));
        }
        return this.delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    @Nullable
    public final Converter<?, String> stringConverter(@NotNull Type type, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        return this.delegate.stringConverter(type, annotations, retrofit);
    }
}

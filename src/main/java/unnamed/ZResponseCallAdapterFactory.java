/*
 * Supplies Retrofit call adapters only for methods that return Flow or Call of ApiResponse<T>.
 * Flow results get a ZResponseFlowCallAdapter and Call results get a SuccessTypeCallAdapter, and
 * each adapter receives the parameterized ApiResponse type. Returning null for any other type lets
 * Retrofit try its remaining factories.
 */
package unnamed;

import com.zebra.android.network.retrofit.flow.ZResponseFlowCallAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;
public final class ZResponseCallAdapterFactory extends CallAdapter.Factory {
  @Override
  @Nullable
  public final CallAdapter<?, ?> get(@NotNull Type returnType, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
    Intrinsics.checkNotNullParameter(returnType, "returnType");
    Intrinsics.checkNotNullParameter(annotations, "annotations");
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    boolean isFlow = Intrinsics.areEqual(CallAdapter.Factory.getRawType(returnType), Flow.class);
    // For example, a method that returns a plain String is not claimed here.
    if (!isFlow && !Intrinsics.areEqual(CallAdapter.Factory.getRawType(returnType), Call.class)) {
      return null;
    }
    // A raw Flow or Call has no type argument to inspect, so it is rejected rather than skipped.
    if (!(returnType instanceof ParameterizedType)) {
      throw new IllegalArgumentException("return type must be parameterized");
    }
    final Type responseType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
    // Call<String> passes the first check but gets null here, because its type argument is not
    // ApiResponse.
    if (!Intrinsics.areEqual(CallAdapter.Factory.getRawType(responseType), ApiResponse.class)) {
      return null;
    }
    if (!(responseType instanceof ParameterizedType)) {
      // A raw ApiResponse is rejected because the adapters need its type argument.
      throw new IllegalArgumentException((responseType + " must be parameterized as ZResponse<T>").toString());
    }
    if (isFlow) {
      Intrinsics.checkNotNullExpressionValue(responseType, "responseType");
      return new ZResponseFlowCallAdapter<>((ParameterizedType) responseType);
    } else {
      Intrinsics.checkNotNullExpressionValue(responseType, "responseType");
      return new SuccessTypeCallAdapter<>((ParameterizedType) responseType);
    }
  }
}

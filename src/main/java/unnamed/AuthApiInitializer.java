/*
 * Holds small static string, Compose and layout helpers, and builds the auth Retrofit service when
 * its string callback fires. initialize joins an https scheme, the host that the client's host
 * provider returns for AppConstants.authHost, and a fixed accounts path into one base URL. It then
 * passes that URL and the AuthService interface to ServiceFactory.create and stores the result in
 * the static AuthApi.authService, where other code reads it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.vallenix.android.network.api.ServiceGenerator;
import com.vallenix.android.zebraenglish.account.AuthApi;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AuthApiInitializer implements ParcelFactory.ParcelStringCallback {
  public static int getConstraintViewId(
      androidx.constraintlayout.widget.ConstraintSet constraints, String otherId, View view, String method) {
    Intrinsics.checkNotNullParameter(constraints, otherId);
    Intrinsics.checkNotNullParameter(view, method);
    return view.getId();
  }
  /**
   * Counts from the end: an offset of 1 removes the last element, while 0 points one past the end
   * and fails.
   */
  public static Object removeAtFromEnd(
      androidx.compose.runtime.collection.MutableVector vector, int offsetFromEnd) {
    int index = vector.getSize() - offsetFromEnd;
    return vector.removeAt(index);
  }
  /**
   * Mutates the given builder and returns all of its content, including any text it held before.
   */
  public static String appendStringAndChar(char output, String val, StringBuilder builder) {
    builder.append(val);
    builder.append(output);
    return builder.toString();
  }
  public static String concat3(String title, String name, String info) {
    return new StringBuilder(title).append(name).append(info).toString();
  }
  public static StringBuilder concatMixed(int typeValue, String typeName, int startPos, String splitLabel, String joinLabel) {
    return new StringBuilder(typeName).append(typeValue).append(splitLabel).append(startPos).append(joinLabel);
  }
  /**
   * The thread name is appended last, so each logged line ends with it.
   */
  public static void logWithThreadName(String tag, StringBuilder builder) {
    String threadName = Thread.currentThread().getName();
    builder.append(threadName);
    String msg = builder.toString();
    Log.i(tag, msg);
  }
  /**
   * Opens a replace group that the caller must close; the result only tells whether composition
   * tracing is active.
   */
  public static boolean startGroupAndCheckTrace(String str, Modifier modifier, Composer composer, int key) {
    Intrinsics.checkNotNullParameter(modifier, str);
    composer.startReplaceGroup(key);
    return ComposerKt.isTraceInProgress();
  }

  @Override
  public void initialize(String str) {
    ServiceHost host = AuthApi.client;
    
    String rawUrl = "https://" + host.getHostProvider().getHost(AppConstants.authHost);
    Object[] arr = {rawUrl, "/accounts/android/"};
    StringBuilder sb = new StringBuilder();
    sb.append(arr[0]);
    sb.append(arr[1]);
    String result = sb.toString();
  
    kotlin.Lazy<GsonConverterFactory> factory = ServiceGenerator.gsonConverterFactory;
    String baseUrl = result;
    Class<?> serviceClass = AuthApi.AuthService.class;
    // null goes in the second argument, and the result is cast to AuthService below, so the
    // factory must build that interface.
    Object serviceInstance = ServiceFactory.create(baseUrl, null, serviceClass);
    
    AuthApi.authService = (AuthApi.AuthService) serviceInstance;
  }
}

/*
 * Static helpers for hash mixing, substrings, string joins, HMS logging and view layout setup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.support.log.HMSLog;

import kotlin.jvm.functions.Function1;

import okio.Path;

public final class ViewUtils {
  public static int combineHash(boolean isPerfect, int newHash, int multiplier) {
    // Boolean.hashCode gives 1231 for true and 1237 for false, so true, 0 and 31 give 38161.
    int flagHash = Boolean.hashCode(isPerfect);
    return (newHash + flagHash) * multiplier;
  }

  public static String substringTrimmed(int end, int start, String originNow) {
    // end counts characters dropped from the tail: "abcdef" with end 2 and start 1 gives "bcd"; a
    // start past length minus end throws.
    int newLength = originNow.length() - end;
    return originNow.substring(start, newLength);
  }
  public static String appendPath(Path newPath, String baseDir) {
    return new StringBuilder(baseDir).append(newPath).toString();
  }
  public static void logWithCode(int level, String message, String TAG) {
    message = new StringBuilder(message).append(level).toString();
    HMSLog.i(TAG, message);
  }

  public static void applyLayoutParams(View view, int width, int height, int gravity, Function1 init) {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
    // init runs on the params before they are set, so its changes take effect on the view.
    init.invoke(params);
    view.setLayoutParams(params);
  }

  /** Inflates the layout and adds it to the parent; returns the inflated view. */
  public static View inflate(ViewGroup parent, int layoutId) {
    // Passing the parent with attachToRoot false lets the parent supply the layout params, while
    // addView does the attaching.
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    parent.addView(view);
    return view;
  }
}

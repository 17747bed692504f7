/*
 * Tests a FlutterNativeView and returns whether it is accepted.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.flutter.view.FlutterNativeView;

@Deprecated
public interface NativeViewPredicate {

    public boolean accept(@NonNull FlutterNativeView view);

}

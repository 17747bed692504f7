/*
 * Contract for a handle around a native Android view: it exposes the view, which may be null,
 * releases it through dispose, and gets an optional callback, empty by default, once the Flutter
 * view is attached.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PlatformViewHandle {

    /**
     * 获取关联的原生视图。
     */
    @Nullable
    View getView();

    /**
     * 释放原生视图。
     */
    void dispose();

    /**
     * 当 FlutterView 附加后调用。
     */
    @SuppressLint("NewApi")
    default void onFlutterViewAttached(@NonNull View rootView) {}
}

package unnamed;

import androidx.annotation.Nullable;

/**
 * Single method that returns an io.flutter.embedding.engine.a instance, or null.
 */
public interface FlutterEngineProvider {

    @Nullable
    io.flutter.embedding.engine.a provideFlutterEngine();
}

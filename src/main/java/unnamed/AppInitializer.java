/*
 * Contract for startup code that is handed the Application and has a separate init step.
 */
package unnamed;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public interface AppInitializer {

    void attachApplication(@NotNull Application application);

    void init();
}

/*
 * Contract for an application-wide module that is set up with the Application and later torn down.
 */
package unnamed;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public interface ApplicationModule {

    void initialize(@NotNull Application application);

    void teardown();
}

/*
 * Contract giving access to an Android Context, an id, a logger, and a string lookup from a string
 * argument.
 */
package unnamed;

import android.content.Context;

public interface HostContext {
    Context getContext();

    String getId();

    HostLogger getLogger();

    String getString(String str);
}

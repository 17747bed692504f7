/*
 * Abstract factory whose subclasses supply a non-null PlatformViewHandle from createRequest.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class RequestFactory {

    @NonNull
    public abstract PlatformViewHandle createRequest();

}

/*
 * Abstract source of Coil image requests; each subclass defines how a request is built.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ImageRequestProvider {
    @NotNull
    public abstract coil.request.a createRequest();
}

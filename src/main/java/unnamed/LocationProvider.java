package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * A {@link LocationProvider} can provide a {@link Location}, or none if the location is unknown.
 */
public interface LocationProvider {

    /**
     * Get current location
     *
     * @return The location, or <code>null</code> if the location is unknown.
     */
    @Nullable
    public Location getLocation();

}

/*
 * Immutable result of a resource load that combines a Glide Status, an optional resource, a
 * first-resource flag and the DataSource. The constructor accepts SUCCEEDED, RUNNING and FAILED
 * and rejects CLEARED; equals, hashCode and toString cover all four fields.
 */
package unnamed;

import com.bumptech.glide.integration.ktx.Status;
import com.bumptech.glide.load.DataSource;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResourceResult<ResourceT> extends iz0<ResourceT> {

    @NotNull
    public final Status status;
    @Nullable
    public final ResourceT resource;
    public final boolean isFirstResource;
    @NotNull
    public final DataSource dataSource;

    public ResourceResult(@NotNull Status status, @Nullable ResourceT resource, boolean isFirstResource, @NotNull DataSource dataSource) {
        cp1.f(status, "status");
        cp1.f(dataSource, "dataSource");
        this.status = status;
        this.resource = resource;
        this.isFirstResource = isFirstResource;
        this.dataSource = dataSource;
        // a cleared request cannot carry a resource
        switch (status) {
            case SUCCEEDED:
            case RUNNING:
            case FAILED:
                return;
            // CLEARED is rejected whatever the resource is, even null; the fields are already
            // assigned, but the object is never returned.
            case CLEARED:
                throw new IllegalArgumentException("Failed requirement.".toString());
            default:
                // Reached only by a Status constant not listed above.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceResult)) {
            return false;
        }
        ResourceResult resourceResult = (ResourceResult) obj;
        // status and dataSource are compared by identity, and the resource through cp1.a.
        if (this.status != resourceResult.status || !cp1.a(this.resource, resourceResult.resource) || this.isFirstResource != resourceResult.isFirstResource || this.dataSource != resourceResult.dataSource) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.status.hashCode() * 31;
        ResourceT resource = this.resource;
        int hashCode2 = (hashCode + (resource == null ? 0 : resource.hashCode())) * 31;
        boolean firstResource = this.isFirstResource;
        if (firstResource) {
            firstResource = true;
        }
        // The hash is ((status * 31 + resource) * 31 + flag) * 31 + dataSource, where a null
        // resource adds 0 and the flag adds 1 for true and 0 for false.
        return this.dataSource.hashCode() + ((hashCode2 + (firstResource ? 1 : 0)) * 31);
    }

    @NotNull
    public final String toString() {
        // The printed label is Resource, not the class name.
        StringBuilder q = new StringBuilder("Resource(status=");
        q.append(this.status);
        q.append(", resource=");
        q.append(this.resource);
        q.append(", isFirstResource=");
        q.append(this.isFirstResource);
        q.append(", dataSource=");
        q.append(this.dataSource);
        q.append(')');
        return q.toString();
    }
}

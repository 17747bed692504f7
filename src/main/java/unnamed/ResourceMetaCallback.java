/*
 * Stores each delivered result in the holder's resourceMeta field. A null result clears the field,
 * and each new result overwrites the last.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.zensazo.android.common.ape.data.ResourceMeta;

public final class ResourceMetaCallback extends BaseCallback<ResourceMeta> {

    public final ResourceMetaHolder holder;
    public ResourceMetaCallback(ResourceMetaHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(@Nullable Object result) {
        // A result that is not a ResourceMeta throws ClassCastException here.
        ResourceMeta meta = (ResourceMeta) result;
        this.holder.resourceMeta = meta;
    }
}

/*
 * Holds a Pool of bindings together with a ModelLoaderRegistry built from the ObjectPool given to
 * the constructor. Pool.ModelList wraps the list of ModelLoaders for one model type.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public final class ModelRegistryHost {

    @NonNull
    public final Pool pool = new Pool();
    @NonNull
    public final ModelLoaderRegistry adapter;

    public ModelRegistryHost(@NonNull ObjectPool objectPool) {
        adapter = new ModelLoaderRegistry(objectPool);
    }

    public static final class Pool {
        @NonNull
        public final HashMap bindings = new HashMap<>();

        public static final class ModelList<Model> {
            @NonNull
            public final List<ModelLoader<Model, ?>> models;

            public ModelList(@NonNull List<ModelLoader<Model, ?>> models) {
                // Keeps the caller's list reference, so later changes to that list show through
                // here.
                this.models = models;
            }
        }
    }
}

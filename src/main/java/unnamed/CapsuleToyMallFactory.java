/*
 * Contract for building capsule toy mall fragments, one configured from a JSON object and one for
 * preloading, and for exposing an optional host object.
 */
package unnamed;

import com.zebra.android.common.base.BaseFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public interface CapsuleToyMallFactory {
    @NotNull
    BaseFragment createCapsuleToyMallShowFragment(@NotNull JSONObject jSONObject);

    @NotNull
    BaseFragment createCapsuleToyMallShowPreloadFragment();

    @Nullable
    Object getHost();
}

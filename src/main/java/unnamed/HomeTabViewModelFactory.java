/*
 * Builds the home tab view model together with a saved-state handle. The factory creates one
 * login-state use case and one upgrade use case at construction. It then hands that same pair to
 * every view model it creates.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import com.vallenix.android.zebraenglish.aioral.home.misc.usecase.LoginStateUseCase;
import com.vallenix.android.zebraenglish.aioral.home.usecase.HomeUpgradeUseCase;
import com.vallenix.android.zebraenglish.aioral.home.viewmodel.HomeTabViewModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class HomeTabViewModelFactory extends AbstractSavedStateViewModelFactory {
    /**
     * This instance and the upgrade use case below are shared by every view model this factory
     * creates.
     */
    @NotNull
    public final LoginStateProvider loginStateUseCase;
    @NotNull
    public final HomeTabJobLauncher homeUpgradeUseCase;

    public HomeTabViewModelFactory(SavedStateRegistryOwner owner) {
        // With null default arguments, the handle holds only state that the registry restored.
        super(owner, null);
        Intrinsics.checkNotNullParameter(owner, "owner");

        LoginStateUseCase loginStateUseCase = new LoginStateUseCase();
        HomeUpgradeUseCase homeUpgradeUseCase = new HomeUpgradeUseCase();

        this.loginStateUseCase = loginStateUseCase;
        this.homeUpgradeUseCase = homeUpgradeUseCase;
    }

    @Override
    @NotNull
    public final <T extends ViewModel> T create(@NotNull String key, @NotNull Class<T> modelClass, @NotNull SavedStateHandle handle) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(handle, "handle");
        // modelClass is not consulted, so this factory serves only HomeTabViewModel requests; the
        // unchecked cast to T surfaces any mismatch at the caller.
        return (T) new HomeTabViewModel(handle, loginStateUseCase, homeUpgradeUseCase);
    }
}

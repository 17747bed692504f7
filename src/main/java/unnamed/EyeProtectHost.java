/*
 * Lifecycle-aware host that exposes an eye-protect presenter, which may be null.
 */
package unnamed;

import com.vallenix.android.zebraenglish.presenter.eyeprotect.IEyeProtectPresenter;

import org.jetbrains.annotations.Nullable;

public interface EyeProtectHost extends LifecycleAware {
    @Nullable
    IEyeProtectPresenter getEyeProtectPresenter();
}

/*
 * ViewModel factory that builds a VerifyViewModel around the SMS use case passed in at
 * construction. It does so whatever class is requested.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.zebraenglish.login.verify.viewmodel.VerifyViewModel;

import org.jetbrains.annotations.NotNull;

public final class VerifyViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    public final SmsCodeUseCase smsUseCase;

    public VerifyViewModelFactory(@NotNull SmsCodeUseCase smsUseCase) {
        Intrinsics.checkNotNullParameter(smsUseCase, "smsUseCase");
        this.smsUseCase = smsUseCase;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The cast is unchecked. A caller asking for another ViewModel type gets a
        // ClassCastException at its own use site, not here.
        return (T) new VerifyViewModel(this.smsUseCase);
    }
}

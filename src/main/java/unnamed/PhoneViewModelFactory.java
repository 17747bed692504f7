/*
 * ViewModelProvider factory that builds a PhoneViewModel around the SmsUseCase given at
 * construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.zebraenglish.login.phone.usecase.SmsUseCase;
import com.vallenix.android.zebraenglish.login.phone.viewmodel.PhoneViewModel;

import org.jetbrains.annotations.NotNull;

public final class PhoneViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    public final SmsUseCase smsUseCase;

    public PhoneViewModelFactory(@NotNull SmsUseCase smsUseCase) {
        this.smsUseCase = smsUseCase;
    }

    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // A PhoneViewModel is returned whatever modelClass asks for. The cast to T is unchecked,
        // so a caller expecting another type gets a ClassCastException where it uses the result.
        return (T) new PhoneViewModel(this.smsUseCase);
    }
}

/*
 * ViewModelProvider factory that builds an EditProfileViewModel from the Intent it was given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.zebraenglish.viewmodel.EditProfileViewModel;

import org.jetbrains.annotations.NotNull;

public final class EditProfileViewModelFactory implements ViewModelProvider.Factory {
    @NotNull
    public final Intent intent;
    
    public EditProfileViewModelFactory(@NotNull final Intent intent) {
        this.intent = intent;
    }
    
    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull final Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is checked for null but otherwise not consulted; the result is always an
        // EditProfileViewModel, cast to T.
        return (T)new EditProfileViewModel(this.intent);
    }
}

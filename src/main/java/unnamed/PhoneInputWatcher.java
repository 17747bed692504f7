package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.vallenix.android.zebraenglish.authlogin.activity.LoginGuidePhoneFragment;

import org.jetbrains.annotations.NotNull;

public final class PhoneInputWatcher implements TextWatcher {

    public final LoginGuidePhoneFragment fragment;

    public PhoneInputWatcher(LoginGuidePhoneFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only afterTextChanged acts. The other two callbacks just check their argument.
     */
    @Override
    public final void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void afterTextChanged(@NotNull Editable s) {
        // Reads the number back from the fragment rather than from s, on every edit including
        // deletions.
        Intrinsics.checkNotNullParameter(s, "s");
        LoginGuidePhoneFragment fragment = this.fragment;
        fragment.getPhoneViewModel().onPhoneChanged(fragment.getPhoneNumber());
    }
}

/*
 * Text watcher shared by two phone-login fragments: after each edit it reads the fragment's phone
 * number and hands it to that fragment's phone view model. The other two callbacks only check
 * their argument for null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import com.vallenix.android.zebraenglish.authlogin.activity.LoginGuidePhoneFragment;
import com.vallenix.android.zebraenglish.login.phone.LoginPhoneFragment;

import org.jetbrains.annotations.NotNull;

public final class PhoneInputWatcher implements TextWatcher {

    public final Object fragment;

    /** fragment is a LoginGuidePhoneFragment or a LoginPhoneFragment. */
    public PhoneInputWatcher(Object fragment) {
        this.fragment = fragment;
    }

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
        Intrinsics.checkNotNullParameter(s, "s");
        // A target that is not a LoginPhoneFragment is cast to LoginGuidePhoneFragment, so any
        // third type throws ClassCastException on the first edit.
        if (this.fragment instanceof LoginPhoneFragment) {
            LoginPhoneFragment fragment = (LoginPhoneFragment) this.fragment;
            // The number is read back from the fragment, not from the Editable s.
            fragment.getPhoneViewModel().onPhoneChanged(fragment.getPhoneNumber());
            return;
        }
        LoginGuidePhoneFragment fragment = (LoginGuidePhoneFragment) this.fragment;
        fragment.getPhoneViewModel().onPhoneChanged(fragment.getPhoneNumber());
    }
}

/*
 * Mirrors focus changes of the observed view onto the verification input, passing the new focus
 * state to its focus view.
 */
package unnamed;

import android.view.View;

import com.zebra.android.ui.login.VerificationInput;

public final class VerificationFocusListener implements View.OnFocusChangeListener {
    public final VerificationInput verificationInput;

    public VerificationFocusListener(VerificationInput verificationInput) {
        this.verificationInput = verificationInput;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        this.verificationInput.focusView.setFocus(z);
    }
}

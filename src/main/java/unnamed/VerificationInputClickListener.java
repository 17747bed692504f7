/*
 * Click handler that moves focus to the verification code field and then opens the soft keyboard
 * for it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.vallenix.android.zebraenglish.account.biz.databinding.TutorViewVerificationInputBinding;
import com.zebra.android.ui.login.VerificationInput;

public final class VerificationInputClickListener implements View.OnClickListener {
    public final VerificationInput verificationInput;
    public final Context context;

    public VerificationInputClickListener(VerificationInput verificationInput, Context context) {
        this.verificationInput = verificationInput;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        TutorViewVerificationInputBinding binding = verificationInput.binding;
        // The keyboard is shown only if requestFocus succeeds; a click that can't focus the field
        // does nothing.
        if (binding.input.requestFocus()) {
            EditText input = binding.input;
            if (input != null) {
                // Show the soft keyboard once the input has focus
                Object systemService = context.getSystemService("input_method");
                InputMethodManager manager;
                if (systemService instanceof InputMethodManager) {
                    manager = (InputMethodManager) systemService;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    // Flags 0 asks for the keyboard with no special show mode.
                    manager.showSoftInput(input, 0);
                }
            }
        }
    }
}

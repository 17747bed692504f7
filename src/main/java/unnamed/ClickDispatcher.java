/*
 * One click listener class serving three screens, chosen by kind. Kind 0 forwards the click to
 * FullWidthInputActivity.handleClick, and kind 1 dismisses a SelectAvatarDialog. Any other value
 * writes a fixed id string into the largeCoverId field of a ViewHDLivePagesActivity. target must
 * match kind, since it is cast unchecked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.vallenix.android.zebraenglish.devtools.databinding.LayoutViewHdLivePagesActivityBinding;
import com.vallenix.android.zebraenglish.misc.activity.ViewHDLivePagesActivity;
import com.vallenix.android.zebraenglish.profile.SelectAvatarDialog;
import com.vallenix.zebra.live.module.chat.FullWidthInputActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the last case.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View targetView) {
        switch (this.kind) {
            case 0:
                FullWidthInputActivity.handleClick((FullWidthInputActivity) this.target, targetView);
                break;
            case 1:
                SelectAvatarDialog selectAvatarDialog = (SelectAvatarDialog) this.target;
                // Throws when the target is null instead of failing later.
                Intrinsics.checkNotNullParameter(selectAvatarDialog, "this$0");
                selectAvatarDialog.dismiss();
                break;
            default:
                ViewHDLivePagesActivity viewHDLivePagesActivity = (ViewHDLivePagesActivity) this.target;
                Intrinsics.checkNotNullParameter(viewHDLivePagesActivity, "this$0");
                LayoutViewHdLivePagesActivityBinding layoutViewHdLivePagesActivityBinding = viewHDLivePagesActivity.binding;
                if (layoutViewHdLivePagesActivityBinding != null) {
                    layoutViewHdLivePagesActivityBinding.largeCoverId.setText("139800631");
                    break;
                } else {
                    // Clicking before the binding is set throws an uninitialized-property
                    // exception naming binding.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}

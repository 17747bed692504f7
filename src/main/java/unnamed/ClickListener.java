/*
 * Routes clicks from several screens through one View.OnClickListener. The type chosen at
 * construction selects the branch, and target is the object that branch works on, cast to the
 * class that branch expects. A type paired with the wrong target fails with a ClassCastException
 * on the first click. Most branches hand the click to a static handler on the target's class. The
 * login-block, profile-edit and phone-login cases do their work here.
 */
package unnamed;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.vallenix.android.zebraenglish.activity.portal.EditProfileActivity;
import com.vallenix.android.zebraenglish.authlogin.activity.LoginGuidePhoneFragment;
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter;
import com.vallenix.android.zebra.viewmodel.ViewModelEmitter.DefaultImpls;
import com.vallenix.zebra.live.conan.oral.ConanBaseOralActivity;
import com.vallenix.zebra.live.module.oral.stroke.StudentStrokeModuleView;
import com.vallenix.zebra.live.module.sale.chat.SaleFullWidthChatBar;
import com.vallenix.zebra.live.ui.MicCancelApplyDialog;
import com.zebra.android.login.block.AccountBlockConfig;
import com.zebra.android.login.block.AuthLoginAccountBlockActivity;

import kotlin.Pair;

/**
 * Any type value other than 0 to 5, negative ones included, falls to the default branch.
 */
public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // Opens the URL from the current block config, dismisses the block with true, and then
            // logs the click. If configLiveData holds no value, the cast result is null and getUrl
            // throws.
            case 0:
                AuthLoginAccountBlockActivity blockActivity = (AuthLoginAccountBlockActivity) this.target;
                int blockCode = AuthLoginAccountBlockActivity.blockCode;
                // A null target fails here, before any routing or dismissal.
                Intrinsics.checkNotNullParameter(blockActivity, "this$0");
                ZebraActivityRouter.routeWithEmptyExtra(((AccountBlockConfig) blockActivity.configLiveData.getValue()).getUrl());
                blockActivity.dismissBlock(true);
                FrogLogKt.trackUrlWithDefaultTime("/click/AbnormalAccountPopup/service", new Pair("scene_type", "1"), new Pair("quit_type", "3"));
                return;
            case 1:
                ConanBaseOralActivity.onContainerClick((ConanBaseOralActivity) this.target, view);
                return;
            // Logs a save click, then either saves or closes the screen.
            case 2:
                EditProfileActivity profileActivity = (EditProfileActivity) this.target;
                int stable = EditProfileActivity.$stable;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                boolean isContentChanged = profileActivity.getViewModel().isContentChanged();
                profileActivity.clickTracker.getClass();
                // Logs the changed flag as "1" or "0".
                FrogLogKt.trackUrlWithDefaultTime("/click/ProfileEdit/button", new Pair("button_name", "save"), new Pair("is_content_changed", isContentChanged ? "1" : "0"));
                // Changed content is saved and the activity stays open. Unchanged content finishes
                // the activity at once with RESULT_OK.
                if (profileActivity.getViewModel().isContentChanged()) {
                    profileActivity.getViewModel().save();
                    return;
                } else {
                    profileActivity.setResult(Activity.RESULT_OK);
                    profileActivity.finish();
                    return;
                }
            case 3:
                LoginGuidePhoneFragment fragment = (LoginGuidePhoneFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Posts TRUE to the phone view model's click event, which is the only thing this
                // branch does.
                DefaultImpls.postValueIfMutable(fragment.getPhoneViewModel().clickEvent, Boolean.TRUE);
                return;
            case 4:
                MicCancelApplyDialog.onButtonClick((MicCancelApplyDialog) this.target, view);
                return;
            case 5:
                SaleFullWidthChatBar.onChatBarClick((SaleFullWidthChatBar) this.target, view);
                return;
            default:
                StudentStrokeModuleView.onStrokeClick((StudentStrokeModuleView) this.target, view);
                return;
        }
    }
}

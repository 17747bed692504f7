/*
 * A single click-listener class shared by several screens. The type code chosen at construction
 * decides where a click goes, and target must be an instance of the class that matches that code.
 * Codes 0, 1 and 3 hand the target and the clicked view to a static handler on the target's class.
 * Code 2 runs a FailedTipView's delegate if one is set. Every other code calls handleClick on a
 * LoginGuidePhoneFragment's phone view model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.vallenix.android.zebraenglish.authlogin.activity.LoginGuidePhoneFragment;
import com.vallenix.android.zebraenglish.dialog.portal.ChangeHostDialog;
import com.vallenix.android.zebraenglish.ui.FailedTipView;
import com.vallenix.zebra.live.conan.oral.ConanBaseOralActivity;
import com.vallenix.zebra.live.module.sale.goodsshelf.GoodsShelfModuleView;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcher4 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickDispatcher4(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // If type and target do not match, the cast in the chosen branch throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                ChangeHostDialog.handleClick((ChangeHostDialog) target, view);
                return;
            case 1:
                ConanBaseOralActivity.onHeadBarClick((ConanBaseOralActivity) target, view);
                return;
            case 2:
                FailedTipView failedTipView = (FailedTipView) target;
                int i = FailedTipView.defaultCode;
                Intrinsics.checkNotNullParameter(failedTipView, "this$0");
                Function0<EmptyResult> delegate = failedTipView.delegate;
                // When no delegate is set, the click does nothing.
                if (delegate != null) {
                    delegate.invoke();
                    return;
                }
                return;
            case 3:
                GoodsShelfModuleView.handleClick((GoodsShelfModuleView) target, view);
                return;
            // Every code outside 0 to 3, negatives included, ends up here.
            default:
                LoginGuidePhoneFragment loginGuidePhoneFragment = (LoginGuidePhoneFragment) target;
                Intrinsics.checkNotNullParameter(loginGuidePhoneFragment, "this$0");
                loginGuidePhoneFragment.getPhoneViewModel().handleClick();
                return;
        }
    }
}

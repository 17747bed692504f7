/*
 * One click-listener class serving four kinds of target, chosen by the type given at construction.
 * Types 0, 1 and 2 forward to a static handler on the target's class; any other type runs a
 * multi-tap check on a login fragment that can submit the typed phone number. The target must be
 * of the class its type expects, or the cast throws ClassCastException on click.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;
import android.view.View;

import com.vallenix.android.zebra.viewmodel.ViewModelEmitter;
import com.vallenix.android.zebraenglish.authlogin.activity.LoginGuidePhoneFragment;
import com.vallenix.android.zebraenglish.login.phone.country.code.PhoneCodeInfo;
import com.vallenix.android.zebraenglish.login.phone.viewmodel.PhoneViewModel;
import com.vallenix.android.zebraenglish.ui.FailedTipView;
import com.vallenix.zebra.live.conan.oral.ConanBaseOralActivity;
import com.vallenix.zebra.live.module.sale.livetask.LiveTaskModuleView;

import java.util.Collection;

import kotlin.collections.CollectionsKt___CollectionsKt;

public final class MultiTargetClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public MultiTargetClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ConanBaseOralActivity.onBottomBarClick((ConanBaseOralActivity) target, view);
                break;
            case 1:
                FailedTipView.onBackClick((FailedTipView) target);
                break;
            case 2:
                LiveTaskModuleView.onTaskClick((LiveTaskModuleView) target, view);
                break;
            default:
                LoginGuidePhoneFragment fragment = (LoginGuidePhoneFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Every click records SystemClock.elapsedRealtime(), which counts from boot and is
                // unaffected by changes to the wall clock.
                fragment.itemList.add(Long.valueOf(SystemClock.elapsedRealtime()));
                // eight clicks within 5 s submit the typed number
                if (fragment.itemList.size() >= 8 &&
                        ((Number) CollectionsKt___CollectionsKt.m0(fragment.itemList = CollectionsKt___CollectionsKt.O0((Collection) CollectionsKt___CollectionsKt.J0(8, fragment.itemList))))
                                .longValue() - ((Number) CollectionsKt___CollectionsKt.e0(fragment.itemList)).longValue() <= 5000L) {
                    // Reached only once at least eight timestamps are recorded and the two
                    // compared are at most 5000 ms apart; itemList is reassigned during that
                    // check, so the fragment then holds the new list.
                    String s = fragment.getPhoneNumber();
                    // An empty number submits nothing and keeps the recorded clicks, so the very
                    // next click can run the check again.
                    if (s.length() != 0) {
                        PhoneViewModel model = fragment.getPhoneViewModel();
                        model.getClass();
                        // The request pairs the view model's current country code with the typed
                        // number and goes to the SMS use case's phone-code LiveData.
                        ViewModelEmitter.DefaultImpls.postValueIfMutable(model.smsUseCase.getPhoneCodeLiveData(), new PhoneCodeInfo(model.countryCode, s));
                        // Clearing restarts the count, so eight new clicks are needed before the
                        // next submit.
                        fragment.itemList.clear();
                    }
                }
                break;
        }
    }
}

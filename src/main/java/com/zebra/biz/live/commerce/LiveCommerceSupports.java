/*
 * Supplies live-commerce hooks: turning an activity's lifecycle into page events for a web app
 * notifier, opening the goods sale detail page, and starting the auth login page. The lifecycle
 * observer reaches the notifier only through the WeakReference and checks for null on each event,
 * so a collected notifier just drops that event. Whether the activity is on top of ActivityStack
 * decides which event a stop or later start sends. On top means foreground or background;
 * otherwise it means back or a move to another page.
 */
package com.zebra.biz.live.commerce;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.zebraenglish.authlogin.activity.IAuthLoginHelper;
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter;
import com.vallenix.zebra.live.conan.sale.webapp.interfaces.LiveCommerceWebAppPageLifecycleNotifier;
import com.vallenix.zebra.live.helper.CommerceSupport;
import com.zebra.biz.account.BizAccountServiceApi;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityStack;
import unnamed.AppContext;
import unnamed.ParamCheck;

public final class LiveCommerceSupports implements CommerceSupport {
    @Override
    public void bindLifecycleCallbackNotifierToActivity(@NotNull final ComponentActivity activity, @NotNull final WeakReference<LiveCommerceWebAppPageLifecycleNotifier> liveCommerceWebAppPageLifecycleNotifierRef) {
        ParamCheck.checkNotNull(activity, "activity");
        ParamCheck.checkNotNull(liveCommerceWebAppPageLifecycleNotifierRef, "liveCommerceWebAppPageLifecycleNotifierRef");
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // the first start follows creation and is not reported
            private boolean isFirstStart = true;

            @Override
            public void onStart(@NotNull LifecycleOwner owner) {
                ParamCheck.checkNotNull(owner, "owner");
                if(isFirstStart) {
                    isFirstStart = false;
                    return;
                }
                // A later start with this activity on top reports onPageForeground; with another
                // activity on top it reports onPageBack.
                if(ParamCheck.areEqual(ActivityStack.getInstance().getTopActivity(), activity)) {
                    LiveCommerceWebAppPageLifecycleNotifier target = liveCommerceWebAppPageLifecycleNotifierRef.get();
                    if(target != null) {
                        target.onPageForeground();
                    }
                }else {
                    LiveCommerceWebAppPageLifecycleNotifier target = liveCommerceWebAppPageLifecycleNotifierRef.get();
                    if(target != null) {
                        target.onPageBack();
                    }
                }
            }

            @Override
            public void onStop(@NotNull LifecycleOwner owner) {
                ParamCheck.checkNotNull(owner, "owner");
                // Stopping while still on top is reported as background. If another activity is on
                // top and this one is neither finishing nor destroyed, it is reported as going to
                // another page. A finishing or destroyed activity under another one reports
                // nothing on stop.
                if(ParamCheck.areEqual(ActivityStack.getInstance().getTopActivity(), activity)) {
                    LiveCommerceWebAppPageLifecycleNotifier target = liveCommerceWebAppPageLifecycleNotifierRef.get();
                    if(target != null) {
                        target.onPageBackground();
                    }
                }else if(!activity.isFinishing() && !activity.isDestroyed()){
                    LiveCommerceWebAppPageLifecycleNotifier target = liveCommerceWebAppPageLifecycleNotifierRef.get();
                    if(target != null) {
                        target.onPageGoToOtherPage();
                    }
                }
            }

            @Override
            public void onDestroy(@NotNull LifecycleOwner owner) {
                ParamCheck.checkNotNull(owner, "owner");
                // Exit is reported on destroy regardless of stack position, whenever the notifier
                // is still reachable.
                LiveCommerceWebAppPageLifecycleNotifier target = liveCommerceWebAppPageLifecycleNotifierRef.get();
                if(target != null) {
                    target.onPageExit();
                }
            }
        });
    }

    @Override
    public void gotoGoodsSaleDetailActivity(@Nullable String data) {
        // data is passed to the router as given, null included.
        ZebraActivityRouter.Companion.openGoodsSaleDetail(data);
    }

    @Override
    public void toLoginActivity(@Nullable Activity activity) {
        IAuthLoginHelper helper = BizAccountServiceApi.INSTANCE.getAuthLoginHelper();
        // Without a helper from the account service, nothing happens and no login page opens.
        if (helper != null) {
            Application application = AppContext.getInstance();
            ParamCheck.checkNotNullExpressionValue(application, "getInstance()");
            // The auth page is started from the application context with fixed numeric, boolean
            // and string arguments.
            helper.startAuthPage(application, 32, null, false, false, true, "");
        }
    }
}

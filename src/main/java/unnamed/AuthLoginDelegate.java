/*
 * Decides whether the carrier sign-in may go ahead when login is tapped. If the owning
 * AuthCheckBoxHelper already has its box checked, the SDK callback is told to continue at once.
 * Otherwise the callback is parked on the helper, the helper is subscribed to the default
 * EventBus, and a protocol screen is opened with the helper's style and margin values as extras,
 * so the answer reaches the SDK later through the helper.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.cmic.gen.sdk.view.GenAuthLoginListener;
import com.vallenix.android.zebraenglish.authlogin.activity.AuthLoginProtocolActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The carrier sign-in page's login listener (AuthCheckBoxHelper sets it); owner is the helper.
 */
public final class AuthLoginDelegate implements GenAuthLoginListener {
    /**
     * Cast to AuthCheckBoxHelper on every login call; any other type makes onAuthLoginListener
     * throw ClassCastException.
     */
    public final Object owner;

    public AuthLoginDelegate(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onAuthLoginListener(Context context, AuthLoginCallBack authLoginCallBack) {
        AuthCheckBoxHelper authCheckBoxHelper = (AuthCheckBoxHelper) owner;
        Intrinsics.checkNotNullParameter(authCheckBoxHelper, "this$0");
        boolean checked = authCheckBoxHelper.checked;
        if (checked) {
            authLoginCallBack.onAuthLoginCallBack(true);
            return;
        }
        authCheckBoxHelper.loginCallback = authLoginCallBack;
        // EventBus throws when an already registered subscriber registers again, which would
        // happen on a second unchecked tap without this check.
        if (!EventBus.getDefault().isRegistered(authCheckBoxHelper)) {
            EventBus.getDefault().register(authCheckBoxHelper);
        }
        Intent intent = new Intent(context, AuthLoginProtocolActivity.class);
        intent.putExtra("operatorType", authCheckBoxHelper.style);
        intent.putExtra("channelId", authCheckBoxHelper.margin);
        context.startActivity(intent);
        Activity activity = (Activity) context;
        // Passing 0 for both animations shows the protocol screen with no transition.
        activity.overridePendingTransition(0, 0);
    }
}

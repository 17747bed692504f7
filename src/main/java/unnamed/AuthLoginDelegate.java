package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.impl.WorkDatabase;

import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.cmic.gen.sdk.view.GenAuthLoginListener;
import com.vallenix.android.zebraenglish.authlogin.activity.AuthLoginProtocolActivity;
import com.vallenix.engine.playerv2.YLPlayerDownloaderV2;

import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

/**
 * One object serves several callbacks. owner is cast to a different type in each method, so it
 * must match the callback actually used.
 */
public final class AuthLoginDelegate implements GenAuthLoginListener, DoubleFunction, SupportSQLiteOpenHelper.Factory,
        YLPlayerDownloaderV2.DownloadStatusListener {
    public final Object owner;

    public AuthLoginDelegate(Object owner) {
        this.owner = owner;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return ((WorkDatabase.Companion) null).a((Context) owner, configuration);
    }

    @Override
    public double invoke(double d) {
        return Rgb.f((Function1) owner, d);
    }

    /**
     * If the checkbox is already checked, login goes ahead at once. Otherwise the callback is
     * stored and the protocol screen opens.
     */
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
        // Registered only if not already, because the default EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(authCheckBoxHelper)) {
            EventBus.getDefault().register(authCheckBoxHelper);
        }
        Intent intent = new Intent(context, AuthLoginProtocolActivity.class);
        intent.putExtra("operatorType", authCheckBoxHelper.style);
        intent.putExtra("channelId", authCheckBoxHelper.margin);
        context.startActivity(intent);
        // context must be an Activity; any other Context fails this cast.
        Activity activity = (Activity) context;
        // Zero animation ids open the protocol screen with no transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onCompleted(YLPlayerDownloaderV2.DownloadStatus[] statuses) {
        YLPlayerDownloaderV2.dispatchCompleted((YLPlayerDownloaderV2.DownloadStatusListener) owner, statuses);
    }
}

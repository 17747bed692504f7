/*
 * Gathers unrelated helpers behind bridge interfaces: WeChat checks and sharing, URL routing,
 * feature switches, capsule toy mall fragments, JSON float parsing and log text for saved-state
 * bundles. It also has static helpers for AI oral room log parameters, merging annotation
 * collections and serializing Rx events. The Rx helpers share one contract: for a given
 * downstream, every call uses the same AtomicInteger as a work-in-progress counter. The same
 * AtomicThrowable gathers errors, so that at most one terminal event reaches the observer or
 * subscriber.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.zebraenglish.router.ZebraActivityRouter;
import com.gu.toolargetool.TooLargeTool;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zebra.android.ai.oral.DeviceInfoHelper;
import com.zebra.android.common.base.BaseFragment;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.biz.capsule.CapsuleServiceApi;
import com.zebra.service.config.ConfigServiceApi;
import com.zebra.service.share.AppTransitionAlert;

import io.reactivex.internal.util.AtomicThrowable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;

/**
 * Implements several bridge interfaces at once. The room's fields are AiOralRoomLogParams',
 * which buildRoomParams reads.
 */
@StabilityInferred(parameters = 0)
public final class WeChatShareBridge implements FeatureSwitchReader, CapsuleToyMallFactory, ShareTarget, AndroidJsonValueParser, MomentsShare, ShareFlags {
    @NotNull
    public static final String[] paths = {"commodityDetail"};
    public static final WeChatShareBridge INSTANCE = new WeChatShareBridge();
    @NotNull
    public static final String[] pathsFromUrl = {"homeTab", "index"};
    /**
     * A second instance, separate from INSTANCE; the class has no instance fields, so both behave
     * the same.
     */
    @NotNull
    public static final WeChatShareBridge SHARED = new WeChatShareBridge();

    /**
     * Builds the pairs in a fixed order: roomId, formal, chatLoop, roomType, missionId, then the
     * spread device info pairs. roomBizType comes last and only when it is non-null. A null roomId
     * or missionId still produces a pair with a null value. For example, replayMode true with
     * roomBizType 3 gives ("roomType","replay") and, at the end, ("roomBizType",3).
     */
    @NotNull
    public static Pair[] buildRoomParams() {
        VarargBuilder builder = new VarargBuilder(6);
        Integer roomIdValue = AiOralRoomLogParams.roomId;
        builder.add(new Pair<>("roomId", roomIdValue));
        Boolean formalValue = AiOralRoomLogParams.formal;
        builder.add(new Pair<>("formal", formalValue));
        Integer chatLoopValue = AiOralRoomLogParams.chatLoop;
        builder.add(new Pair<>("chatLoop", chatLoopValue));
        PairSpreads.add("roomType", AiOralRoomLogParams.replayMode ? "replay" : "live", builder);
        Long missionIdValue = AiOralRoomLogParams.missionId;
        builder.add(new Pair<>("missionId", missionIdValue));
        DeviceInfoHelper deviceInfoHelper = DeviceInfoHelper.INSTANCE;
        builder.addSpread(DeviceInfoHelper.getDeviceInfo());
        ArrayList<Object> items = builder.list;
        // Copied into an ArrayList so the optional roomBizType pair can be appended after the
        // fixed entries.
        ArrayList list = CollectionUtils.arrayListOf(items.toArray(new Pair[items.size()]));
        Number bizType = AiOralRoomLogParams.roomBizType;
        if (bizType != null) {
            Integer bizTypeValue = bizType.intValue();
            list.add(new Pair("roomBizType", bizTypeValue));
        }
        return (Pair[]) list.toArray(new Pair[0]);
    }

    @NotNull
    public static final AnnotationCollection mergeAnnotations(@NotNull AnnotationCollection first, @NotNull AnnotationCollection second) {
        NullChecks.checkNotNullParameter(first, "first");
        NullChecks.checkNotNullParameter(second, "second");
        if (first.isEmpty()) {
            first = second;
        } else if (!second.isEmpty()) {
            first = new CompositeAnnotations(kotlin.collections.d.l0(new AnnotationCollection[]{first, second}));
        }
        return first;
    }

    // Emits the terminal event only if no onNext is currently in progress.
    public static void completeObserver(EventObserver observer, AtomicInteger integer, AtomicThrowable throwable) {
        // A return of 0 means no onNext holds the counter, so the terminal event is emitted here.
        // Otherwise the increment makes the running onNext's decrementAndGet non-zero, and that
        // call emits the terminal event afterwards.
        if (integer.getAndIncrement() == 0) {
            Throwable e = throwable.terminate();
            if (e != null) {
                observer.onError(e);
            } else {
                observer.onComplete();
            }
        }
    }

    /**
     * Same counter protocol as completeObserver, for a reactive-streams Subscriber.
     */
    public static void completeSubscriber(Subscriber subscriber, AtomicInteger integer, AtomicThrowable throwable) {
        if (integer.getAndIncrement() == 0) {
            Throwable e = throwable.terminate();
            if (e != null) {
                subscriber.onError(e);
            } else {
                subscriber.onComplete();
            }
        }
    }

    public static void errorObserver(EventObserver observer, Throwable e, AtomicInteger integer, AtomicThrowable throwable) {
        // addThrowable fails once the errors have already been terminated; the late error then
        // goes to the global Rx handler instead of the observer. If an onNext is running, it
        // delivers the gathered error when it finishes.
        if (throwable.addThrowable(e)) {
            if (integer.getAndIncrement() == 0) {
                observer.onError(throwable.terminate());
            }
        } else {
            RxErrorHandler.onError(e);
        }
    }

    /**
     * Same protocol as errorObserver, for a Subscriber.
     */
    public static void errorSubscriber(Subscriber subscriber, Throwable e, AtomicInteger integer, AtomicThrowable throwable) {
        if (throwable.addThrowable(e)) {
            if (integer.getAndIncrement() == 0) {
                subscriber.onError(throwable.terminate());
            }
        } else {
            RxErrorHandler.onError(e);
        }
    }

    // Delivers the item and, if a terminal event arrived meanwhile, emits it afterwards.
    public static void nextObserver(EventObserver observer, Object o, AtomicInteger integer, AtomicThrowable throwable) {
        // The item is dropped if the counter is non-zero, meaning another onNext or a terminal
        // event holds it. Trace: the counter goes 0→1, a completion arrives and raises it to 2
        // without emitting, decrementAndGet then gives 1, and onComplete is sent here.
        if (integer.get() == 0 && integer.compareAndSet(0, 1)) {
            observer.onNext(o);
            if (integer.decrementAndGet() != 0) {
                Throwable e = throwable.terminate();
                if (e != null) {
                    observer.onError(e);
                } else {
                    observer.onComplete();
                }
            }
        }
    }

    /**
     * Same protocol as nextObserver, for a Subscriber.
     */
    public static void nextSubscriber(Subscriber subscriber, Object o, AtomicInteger integer, AtomicThrowable throwable) {
        if (integer.get() == 0 && integer.compareAndSet(0, 1)) {
            subscriber.onNext(o);
            if (integer.decrementAndGet() != 0) {
                Throwable e = throwable.terminate();
                if (e != null) {
                    subscriber.onError(e);
                } else {
                    subscriber.onComplete();
                }
            }
        }
    }

    @NotNull
    public static final String toFlag(boolean enabled) {
        // Encodes a boolean as "1" for true and "0" for false.
        return enabled ? "1" : "0";
    }

    @Override
    public boolean isWeChatApiSupported(@Nullable YtkActivity ytkActivity) {
        IWXAPI iwxapi = WeChatUtil.createApi(ytkActivity, "");
        // Both conditions must hold: WeChat must be installed, and its reported support API level
        // must be at least the given constant.
        return iwxapi.isWXAppInstalled() && iwxapi.getWXAppSupportAPI() >= 570425345;
    }

    @Override
    public boolean openUrl(@Nullable String url) {
        ZebraActivityRouter router = ZebraActivityRouter.INSTANCE;
        Map<String, Object> extra = RouteExtras.defaultExtra;
        NullChecks.checkNotNullParameter(extra, "extra");
        // Routes through the app router with no second argument and the shared default extras.
        return router.route(url, null, extra);
    }

    @Override
    public boolean isFeatureEnabled(@NotNull String key, boolean defaultValue) {
        // The result comes from the config service's switch manager, which is also given the
        // default value.
        return ConfigServiceApi.INSTANCE.getSwitchManager().isSwitchOn(key, defaultValue);
    }

    @Override
    @NotNull
    public BaseFragment createCapsuleToyMallShowFragment(@NotNull JSONObject params) {
        NullChecks.checkNotNullParameter(params, "params");
        return CapsuleServiceApi.INSTANCE.createCapsuleToyMallShowFragment(params);
    }

    @Override
    @NotNull
    public BaseFragment createCapsuleToyMallShowPreloadFragment() {
        return CapsuleServiceApi.INSTANCE.createCapsuleToyMallShowPreloadFragment();
    }

    @Override
    public Object parse(JsonReader jsonReader, float scale) throws IOException {
        // Scales the read value by scale. For example, 2.5 with scale = 2 returns 5.0 as a boxed Float.
        return JsonReaderUtils.readFloat(jsonReader) * scale;
    }

    @Override
    @NotNull
    public String formatFragment(@NotNull FragmentManager fragmentManager, @NotNull Fragment fragment, @NotNull Bundle bundle) {
        NullChecks.checkNotNullParameter(fragmentManager, "fragmentManager");
        NullChecks.checkNotNullParameter(fragment, "fragment");
        String message = fragment.getClass().getSimpleName() + ".onSaveInstanceState wrote: "
                + TooLargeTool.bundleBreakdown(bundle);
        Bundle arguments = fragment.getArguments();
        // Fragment arguments are appended on a new line only when present, as in
        // "HomeFragment.onSaveInstanceState wrote: …\n* fragment arguments = …".
        return arguments != null
                ? StringBuilderUtil.concat(message, "\n* fragment arguments = ").append(TooLargeTool.bundleBreakdown(arguments)).toString() : message;
    }

    @Override
    @Nullable
    public Object getCapsuleToyResRepo() {
        CapsuleServiceApi.INSTANCE.getCapsuleToyResRepo();
        throw null;
    }

    @Override
    @NotNull
    public String formatActivity(@NotNull Activity activity, @NotNull Bundle bundle) {
        NullChecks.checkNotNullParameter(activity, "activity");
        return activity.getClass().getSimpleName() + ".onSaveInstanceState wrote: "
                + TooLargeTool.bundleBreakdown(bundle);
    }

    @Override
    public boolean shareWorkMiniProgram(@Nullable Bitmap bitmap, @Nullable String path) {
        String appId = WeChatUtil.appId;
        boolean notOnline = DeviceUtils.getInstance().getConfig().isNotOnline();
        boolean shared = false;
        // The mini program type is 2 when the device config is not online and 0 otherwise.
        int miniProgramType = notOnline ? 2 : 0;
        IWXAPI iwxapi = WeChatUtil.getApi();
        // The share is queued only when WeChat is installed and runs after AppTransitionAlert.
        // true means the task was scheduled, not that sharing finished.
        if (iwxapi.isWXAppInstalled()) {
            AppTransitionAlert.runAfterAlert(new ShareMiniProgramTask("www.qq.com", miniProgramType, "gh_placeholder", path,
                    "\u5feb\u6765\u770b\u770b\u6211\u5bb6\u5b9d\u8d1d\u7684\u4f5c\u54c1", "", bitmap, iwxapi));
            shared = true;
        }
        return shared;
    }

    @Override
    public void sendImageToWeChat(@NotNull Bitmap bitmap, @Nullable String str) {
        NullChecks.checkNotNullParameter(bitmap, "bitmap");
        // Delegates the image and the optional string straight to WeChatUtil.sendImage after the
        // null check.
        WeChatUtil.sendImage(bitmap, str);
    }

}

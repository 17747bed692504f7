/*
 * Collects unrelated helpers. Static functions log practice-page analytics, URL-encode parameters,
 * fill in the share title, guard activity callbacks and rebuild type attribute sets. Interface
 * implementations hand pre-download, resource, coin display and parameter lookups to the account,
 * config and live-resource singletons. The class has no instance fields, so its public instances
 * behave alike, and the only shared mutable state is the static loginExtra, cachedUrl and
 * imageLoader fields.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallenix.android.chinese.episode.dialog.ChnBlinkDialog;
import com.vallenix.android.zebraenglish.account.data.Profile;
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance;
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig;
import com.vallenix.android.zebraenglish.data.UserPoint;
import com.vallenix.android.zebraenglish.web.data.Position;
import com.vallenix.zebra.live.helper.ReplayStorageHelper;
import com.vallenix.zebra.live.module.keynote.download.ConanLiveResourceHelper;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.android.login.extra.LoginExtra;
import com.zebra.curry.resources.LangUtils;
import com.zebra.service.account.AccountServiceApi;
import com.zebra.service.config.ConfigServiceApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class TopicUtilsKt implements PreDownload.Config, LiveResourceListener, AdvertisementSetValueChangePublisher, PrivacyPolicyComponent {
    /**
     * INSTANCE, DEFAULT, SHARED, COMMON and MAIN are five distinct objects, but none carries state
     * of its own, so every method behaves the same whichever one it is called on.
     */
    @NotNull
    public static final TopicUtilsKt INSTANCE = new TopicUtilsKt();

    public static final TopicUtilsKt DEFAULT = new TopicUtilsKt();

    @NotNull
    public static final String[] INVITING_FRIEND_KEYS = {"invitingFriend"};

    @NotNull
    public static final TopicUtilsKt SHARED = new TopicUtilsKt();

    @NotNull
    public static final TopicUtilsKt COMMON = new TopicUtilsKt();

    @NotNull
    public static final TopicUtilsKt MAIN = new TopicUtilsKt();

    /**
     * Static and mutable, so all callers share one value, which starts as null.
     */
    @Nullable
    public static LoginExtra loginExtra;

    /**
     * Only reorders the arguments for recordEvent, so the map is logged under the given event
     * name.
     */
    public static final void recordMapEvent(LinkedHashMap params, String event) {
        recordEvent(event, params);
    }

    /**
     * Builds a query string in the map's iteration order. For example, {q: "a b", n: "1"} gives
     * "q=a+b&n=1", because URLEncoder turns spaces into '+'. An empty map yields "", and an
     * encoding failure discards any partial output and also returns "". Keys and values are cast
     * to String, so any other type throws ClassCastException.
     */
    public static final String encodeParameters(Map params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            try {
                builder.append(URLEncoder.encode(key, "UTF-8"));
                builder.append('=');
                builder.append(URLEncoder.encode(value, "UTF-8"));
                builder.append('&');
            } catch (UnsupportedEncodingException e) {
                Log.e("UrlConnectionUtil", "encodeParameters error", e);
                return "";
            }
        }
        // drop the trailing '&'
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @NotNull
    public static final String buildShareTitle(@NotNull TopicConversationShareConfig config) {
        // The name is the profile's oral name when it is non-empty, else its plain name, else
        // DefaultUserName when there is no profile or the plain name is null.
        Profile profile = AccountServiceApi.INSTANCE.getUserLogic().getProfile();
        String name = null;
        if (profile != null) {
            String oralName = profile.getOralName();
            if (oralName != null && oralName.length() != 0) {
                name = oralName;
            }
            if (name == null) {
                name = profile.getName();
            }
        }
        String userName = name == null ? DefaultUserName.get() : name;
        String shareTitle = config.getShareTitle();
        // Every "{username}" is replaced case-sensitively, and a null title gives "". For example,
        // "{username} talked!" with the oral name Amy becomes "Amy talked!".
        return StringsKt.replace(shareTitle == null ? "" : shareTitle, "{username}", userName, false);
    }

    @Nullable
    public static final ViewGroup getContentRoot(@NotNull Activity activity) {
        // android.R.id.content
        return (ViewGroup) activity.findViewById(16908290);
    }

    @Nullable
    public static String cachedUrl;

    /**
     * The block is dropped, not deferred, when the activity is null, finishing or destroyed.
     */
    public static final void runIfAlive(@Nullable YtkActivity activity, @NotNull Function0 block) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        block.invoke();
    }

    /**
     * Maps each of the three entrance subtypes to its theme_type value, and any other subtype
     * throws NoWhenBranchMatchedException. remainTimes is sent as is, even when null, and is_login
     * is 1 or 0.
     */
    public static void logPracticeEntranceClick(@NotNull PracticeEntrance entrance) {
        String themeType;
        Integer remainTimes = entrance.getRemainTimes();
        if (entrance instanceof PracticeEntrance.KetMockExam) {
            themeType = "KET_test";
        } else if (entrance instanceof PracticeEntrance.KetPractice) {
            themeType = "KET_practice";
        } else {
            if (!(entrance instanceof PracticeEntrance.ThemeDialogue)) {
                throw new NoWhenBranchMatchedException();
            }
            themeType = "topic_practice";
        }
        FrogLogKt.trackUrlWithDefaultTime("/click/PracticePage/button", new Pair<>("button_name", "uses_left"), new Pair<>("uses_left_num", remainTimes), new Pair<>("theme_type", themeType), new Pair<>("is_login", Integer.valueOf(AccountServiceApi.INSTANCE.getUserLogic().isLogin() ? 1 : 0)));
    }

    public static void logPracticeCardClick(@Nullable Integer unitId, @Nullable String lockStatus, int usesLeft, @NotNull String themeType) {
        // Shares its event path with logPracticeEntranceClick and is told apart by button_name.
        // card_status is "locked" only when lockStatus is exactly "LOCKED"; null or any other
        // value logs "unlocked".
        FrogLogKt.trackUrlWithDefaultTime("/click/PracticePage/button", new Pair<>("unit_id", unitId), new Pair<>("button_name", "practice_card"), new Pair<>("card_status", Intrinsics.areEqual(lockStatus, "LOCKED") ? "locked" : "unlocked"), new Pair<>("uses_left_num", Integer.valueOf(usesLeft)), new Pair<>("theme_type", themeType), new Pair<>("is_login", Integer.valueOf(AccountServiceApi.INSTANCE.getUserLogic().isLogin() ? 1 : 0)));
    }

    public static void logPracticeCardExpose(@Nullable Integer unitId, @Nullable String lockStatus, int usesLeft, @NotNull String themeType) {
        // An exposure event with the same card_status rule, always tagged with from_type
        // practice_page.
        FrogLogKt.trackUrlWithDefaultTime("/expose/PracticeCard/enter", new Pair<>("unit_id", unitId), new Pair<>("card_status", Intrinsics.areEqual(lockStatus, "LOCKED") ? "locked" : "unlocked"), new Pair<>("theme_type", themeType), new Pair<>("from_type", "practice_page"), new Pair<>("uses_left_num", Integer.valueOf(usesLeft)));
    }

    public static final void recordEvent(String event, Map map) {
        // Both recordEvent and recordMapEvent end here, under the fixed "record" category.
        AnalyticsHub.INI.record("record", event, map);
    }

    /**
     * The block receives the open transaction to add its operations. commit runs only after the
     * block returns, so a throwing block leaves the transaction uncommitted, and commit schedules
     * the transaction rather than running it at once.
     */
    public static final void commitTransaction(@NotNull FragmentManager fragmentManager, @NotNull Function1 block) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        block.invoke(beginTransaction);
        beginTransaction.commit();
    }

    @Nullable
    public static coil.b imageLoader;

    /**
     * The predicate is evaluated on every call and must return a Boolean; the event is sent only
     * when it returns true.
     */
    public static final void sendWhen(@NotNull VideoPlayerBuilderContract receiver, @NotNull DefaultProviderContract event, @NotNull Function0 predicate) {
        if (!((Boolean) predicate.invoke()).booleanValue()) {
            return;
        }
        receiver.send(event);
    }

    @Nullable
    public static final View getFirstContentChild(@NotNull Activity activity) {
        ViewGroup contentRoot = getContentRoot(activity);
        if (contentRoot == null) {
            return null;
        }
        // Returns null when the content root is missing or has no children, else its first child,
        // normally the view passed to setContentView.
        return contentRoot.getChildCount() == 0 ? null : contentRoot.getChildAt(0);
    }

    @NotNull
    public static final kotlin.reflect.jvm.internal.impl.types.k fromFqName(@NotNull AnnotationCollection annotations) {
        // An empty collection returns the constant k.c. Otherwise the collection is wrapped in a
        // single AnnotationsElement and passed to k.b.c as a one-item list.
        return annotations.isEmpty() ? kotlin.reflect.jvm.internal.impl.types.k.c : kotlin.reflect.jvm.internal.impl.types.k.b.c(CommonHelper.listOf(new AnnotationsElement(annotations)));
    }

    @Override
    public int getPreDownloadMode() {
        // The int switch is looked up under "preDownload.mode", with 2 passed on pads and 3 on
        // other devices.
        return ConfigServiceApi.INSTANCE.getSwitchManager().getIntSwitch(DeviceUtils.isPad() ? 2 : 3, "preDownload.mode");
    }

    @Override
    public boolean moveDownloadedResource(@NotNull String downloadUrl, @NotNull String path) {
        // This method and the other resource methods pass straight through to
        // ConanLiveResourceHelper or ReplayStorageHelper with no extra checks.
        return ConanLiveResourceHelper.INSTANCE.moveDownloadedResourceInPlace(downloadUrl, path);
    }

    @Override
    @Nullable
    public String parseResourceId(@NotNull Uri uri) {
        return ConanLiveResourceHelper.INSTANCE.parseResourceIdFromUrl(uri);
    }

    @Override
    public Iterable collectNames(Object descriptor) {
        // The descriptor must be a FunctionParameterDescriptor or the cast throws. Each element of
        // parameter.l() is replaced, in order, by its getOriginal() result. The results go into a
        // list presized to the collection's size, or to 10 when it is not a Collection.
        kotlin.reflect.jvm.internal.impl.descriptors.a parameter = (FunctionParameterDescriptor) descriptor;
        int i = DescriptorUtilsKt.a_5;
        Iterable<FunctionParameterDescriptor> collection = (Iterable) parameter.l();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (FunctionParameterDescriptor functionParameterDescriptor : collection) {
            arrayList.add(functionParameterDescriptor.getOriginal());
        }
        return arrayList;
    }

    @Override
    public void showCoinCount(@NotNull TextView coinEntry) {
        int textSizeRes;
        int point;
        AccountServiceApi api = AccountServiceApi.INSTANCE;
        // A logged-out phone shows the coin label at size 14. Logged-in users and all pads see
        // their point total instead, which is 0 when no current point is loaded.
        if (!api.getUserLogic().isLogin() && !DeviceUtils.isPad()) {
            coinEntry.setText(LangUtils.getString(CommonStrings.zebra_common_zebra_coins));
            textSizeRes = 14;
        } else {
            UserPoint currentPoint = api.getUserPointsHelper().getCurrentPoint();
            if (currentPoint != null) {
                point = currentPoint.getPoint();
            } else {
                point = 0;
            }
            // Totals above 99999 are capped: 123456, for example, shows "99999+" at size 16, while
            // smaller totals show the number itself at size 17.
            if (point > 99999) {
                coinEntry.setText("99999+");
                textSizeRes = 16;
            } else {
                coinEntry.setText(String.valueOf(point));
                textSizeRes = 17;
            }
        }
        // In pixels, matching the value from getSizeInPx. Each branch above picks its own size.
        coinEntry.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.getSizeInPx(textSizeRes));
    }

    @Override
    public boolean isPreDownloadEnabled() {
        // Pre-download counts as enabled for any mode other than 0.
        return getPreDownloadMode() != 0;
    }

    @Override
    @NotNull
    public String getStorePath(@NotNull String resourceId) {
        return ReplayStorageHelper.getDataInstance().getStorePathFromId(resourceId);
    }

    @Override
    public boolean checkMd5(@NotNull LinkedHashMap md5Map, @NotNull String url) {
        // The helper takes the url first and the map second, the reverse of this method's order.
        return ConanLiveResourceHelper.INSTANCE.checkMd5ForUrlAndResourceFile(url, md5Map);
    }

    @Override
    public void showCoinBlinkDialog(@NotNull YtkActivity ytkActivity, @NotNull TextView coinsText, int stars, @NotNull Position centerPositionInDp, @NotNull ImageView coinExceedToastImage, @NotNull ImageView coinExceedTriangleImage, int coins, @Nullable Function0 onFinish) {
        // The points manager is created before the dialog so it can be handed to the callback
        // below.
        CoinsPointManager pointManager = AccountServiceApi.INSTANCE.getUserPointsHelper().createCoinsPointManager(coinsText, coinExceedToastImage, coinExceedTriangleImage);
        // the coin animation starts 12 above and left of the given center
        Position position = new Position(centerPositionInDp.getX() - 12, centerPositionInDp.getY() - 12);
        // The dialog receives the star count, the x of the coin text, the shifted start point and
        // an animation limit of 5.
        ChnBlinkDialog blinkDialog = (BlinkDialog) CommonHelper.showDialogFragment(ytkActivity, BlinkDialog.class, new Pair<>("BlinkDialog.stars", Integer.valueOf(stars)), new Pair<>("BlinkDialog.coin_image_x", Float.valueOf(coinsText.getX())), new Pair<>("WebBlinkDialog.coin_image_from_x", Float.valueOf((float) position.getX())), new Pair<>("WebBlinkDialog.coin_image_from_y", Float.valueOf((float) position.getY())), new Pair<>("WebBlinkDialog.max_anim_count", 5));
        // The callback, which carries onFinish, is attached only when a dialog is returned. If no
        // dialog comes back, this method never runs onFinish.
        if (blinkDialog != null) {
            blinkDialog.callback = new CoinBlinkCallback(pointManager, coins, ytkActivity, onFinish);
        }
    }

    // Drops the existing annotations attribute, then adds one for the given annotations unless one is already present
    @NotNull
    public static final kotlin.reflect.jvm.internal.impl.types.k replaceAnnotation(@NotNull kotlin.reflect.jvm.internal.impl.types.k annotations, @NotNull AnnotationCollection newAnnotations) {
        // Returns the input unchanged when d.a gives back this very collection object, compared by
        // reference.
        if (kotlin.reflect.jvm.internal.impl.types.d.a(annotations) == newAnnotations) {
            return annotations;
        }
        KProperty<Object> property = kotlin.reflect.jvm.internal.impl.types.d.a_5[0];
        // The current AnnotationsElement, if any, is read through the delegate d.b using the first
        // property in d.a_5.
        AnnotationsElement existing = (AnnotationsElement) kotlin.reflect.jvm.internal.impl.types.d.b.getValue(annotations, property);
        if (existing != null) {
            kotlin.reflect.jvm.internal.impl.types.k filtered;
            // Keeps every attribute that is not equal to the existing element; an empty set is
            // kept as it is.
            if (!annotations.isEmpty()) {
                Iterable attributes = annotations.a;
                ArrayList list = new ArrayList<>();
                for (Object attribute : attributes) {
                    if (!Intrinsics.areEqual(attribute, existing)) {
                        list.add(attribute);
                    }
                }
                // A new attribute set is built only when the filter removed something; equal
                // counts mean the original object is reused.
                if (list.size() != annotations.a.a()) {
                    filtered = kotlin.reflect.jvm.internal.impl.types.k.b.c(list);
                } else {
                    filtered = annotations;
                }
            } else {
                filtered = annotations;
            }
            if (filtered != null) {
                annotations = filtered;
            }
        }
        // An empty newAnnotations stops here, so the call only removes the old element.
        if (!newAnnotations.iterator().hasNext() && newAnnotations.isEmpty()) {
            return annotations;
        }
        AnnotationsElement annotationsElement = new AnnotationsElement(newAnnotations);
        AttributeKey key = annotationsElement.getDelegate();
        // The new element is added only when the slot for its key, found through k.b.b, is still
        // empty. If the slot is occupied, the attributes are returned without the new element.
        int index = kotlin.reflect.jvm.internal.impl.types.k.b.b(key);
        if (annotations.a.get(index) == null) {
            if (annotations.isEmpty()) {
                // An empty set gets a fresh one-element instance directly instead of going through
                // k.b.c.
                annotations = new kotlin.reflect.jvm.internal.impl.types.k(CommonHelper.listOf(annotationsElement));
            } else {
                annotations = kotlin.reflect.jvm.internal.impl.types.k.b.c(CollectionsKt___CollectionsKt.y0((Collection) CollectionsKt___CollectionsKt.N0(annotations), annotationsElement));
            }
        }
        return annotations;
    }

    @Override
    public boolean needsDownload(@NotNull String url) {
        return ConanLiveResourceHelper.INSTANCE.resourceNeedDownload(url);
    }
}

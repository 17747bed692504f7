/*
 * Gathers unrelated helpers in one class with no instance fields. As a message codec it encodes
 * values to JSON text through JsonValueConverter and TextCodec and decodes text back with
 * JSONTokener. As a splash loader it sends the rounded screen ratio to a device-specific splash
 * endpoint, and as a value parser it scales floats read from JSON. Static helpers box primitives,
 * decrypt with error reporting, pick enum values, wrap arrays and flows, and measure how many
 * bytes a Bundle takes in a Parcel.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcel;
import android.util.JsonReader;

import androidx.annotation.Nullable;

import com.vallenix.android.zebraenglish.log.SlsClog;
import com.vallenix.android.zebraenglish.splash.SplashHelper$loadSplash$$inlined$onError$1;
import com.vallenix.android.zebraenglish.splash.SplashHelper$loadSplash$$inlined$onSuccessBody$1;
import com.vallenix.android.zebraenglish.splash.api.SplashApi;
import com.vallenix.android.zebraenglish.splash.data.Splash;
import com.zebra.android.ai.oral.usecase.UserDataUseCaseKt$mapWidgetEvent$$inlined$mapNotNull$1;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.lib.log.tags.BizTag;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class JsonMessageCodec implements AndroidJsonValueParser, ByteBufferCodec, StringMessageListener, SplashLoader {

    /**
     * These are three separate instances of the same class, and they behave alike because no
     * instance method reads a field.
     */
    public static final JsonMessageCodec JSON_CODEC = new JsonMessageCodec();
    public static final JsonMessageCodec JSON_CODEC_STRING = new JsonMessageCodec();
    @NotNull
    public static final JsonMessageCodec JSON_CODEC_BYTES = new JsonMessageCodec();

    @Override
    public void onMessageString(String message) {
    }

    /**
     * Returns null for a null buffer; otherwise the text must hold exactly one JSON value, so
     * input such as '1 2' fails after reading 1.
     */
    @Override
    @Nullable
    public Object decode(@Nullable ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            return null;
        }
        try {
            TextCodec.INSTANCE.getClass();
            String s = TextCodec.decodeString(byteBuffer);
            JSONTokener tokener = new JSONTokener(s);
            Object value = tokener.nextValue();
            if (tokener.more()) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            return value;
        } catch (JSONException e) {
            // Parse errors are wrapped so that callers see the same exception type as for trailing
            // input.
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @NotNull
    public static final Boolean boxBoolean(boolean value) {
        return value;
    }

    @NotNull
    public static final Long boxLong(long value) {
        return new Long(value);
    }

    public static final void logHomeButtonClick(String buttonName, String pageUrl) {
        FrogLogKt.trackUrlWithDefaultTime("/click/HomePage/button", new Pair<>("button_name", buttonName), new Pair<>("page_url", pageUrl));
    }

    /**
     * Decrypts the receiver string. On any Throwable, the failure is passed to block and null is
     * returned instead of the error being rethrown.
     */
    @org.jetbrains.annotations.Nullable
    public static final String parseOrReport(@NotNull String value, @NotNull Function1 block) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        Object decrypt;
        try {
            decrypt = Result.constructor_impl(RedeemCodeEncryptor.decrypt(value));
        } catch (Throwable th) {
            decrypt = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable th2 = Result.exceptionOrNull_impl(decrypt);
        if (th2 != null) {
            block.invoke(th2);
        }
        if (Result.isFailure_impl(decrypt)) {
            decrypt = null;
        }
        return (String) decrypt;
    }

    @NotNull
    public static final ArrayWrapper wrapArray(@NotNull Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ArrayWrapper(array);
    }

    @NotNull
    public static final UserDataUseCaseKt$mapWidgetEvent$$inlined$mapNotNull$1 mapWidgetEvent(@NotNull SharedFlow flow, int i) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        return new UserDataUseCaseKt$mapWidgetEvent$$inlined$mapNotNull$1(flow, i);
    }

    @org.jetbrains.annotations.Nullable
    public static final CompletionResult toRangeOrNull(@NotNull RequestBuilder request) {
        Intrinsics.checkNotNullParameter(request, "<this>");
        return NumberChecks.isValid(request.width) && NumberChecks.isValid(request.height) ? new CompletionResult(request.width, request.height) : null;
    }

    /**
     * With toggle set, the preferred value is first if the set holds it, else second, else null. A
     * current of second is cleared when first is preferred, a null current takes the preferred
     * value, and any other current comes back unchanged. Example with set {A, B}, first A and
     * second B: current B gives null, and current null gives A.
     */
    public static final Object pickEnum(Set set, Enum first, Enum second, Enum current, boolean toggle) {
        if (toggle) {
            Enum available;
            if (set.contains(first)) {
                available = first;
            } else {
                available = set.contains(second) ? second : null;
            }
            boolean isFirst = Intrinsics.areEqual(available, first);
            if (isFirst && Intrinsics.areEqual(current, second)) {
                current = null;
            } else if (current == null) {
                current = available;
            }
            return current;
        }
        // Without toggle, a non-null current is removed from the set before the set is handed to
        // C0.
        if (current != null) {
            Set remaining = CollectionsKt___CollectionsKt.R0(SetOps.minus(set, current));
            if (remaining != null) {
                set = remaining;
            }
        }
        return CollectionsKt___CollectionsKt.C0(set);
    }

    /**
     * Measures the bytes a Bundle takes once written to a Parcel; the parcel is recycled in
     * finally even when writing throws.
     */
    public static final int bundleSize(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Parcel parcel = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(parcel, "Parcel.obtain()");
        try {
            parcel.writeBundle(bundle);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }

    // Measures each key's share by removing keys one at a time, then restores the bundle.
    @NotNull
    public static final BundleMeasurement measureBundle(@NotNull Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        int size = bundle.size();
        List arrayList = new ArrayList(size);
        // The copy is taken before any removal so the bundle can be refilled afterwards, on
        // success and on failure alike.
        Bundle copy = new Bundle(bundle);
        int totalSize = bundleSize(bundle);
        try {
            // The loop iterates over the copy's keys so that the key set being walked is not
            // changed as keys are removed from the original.
            for (String key : copy.keySet()) {
                bundle.remove(key);
                int sizeAfterRemoval = bundleSize(bundle);
                Intrinsics.checkNotNullExpressionValue(key, "key");
                // Each key's share is the size drop its removal causes. For example, 400 bytes in
                // total and 340 after removing key a gives a 60, and 340 then becomes the baseline
                // for the next key.
                arrayList.add(new BundleMeasurement(totalSize - sizeAfterRemoval, key, EmptyList.INSTANCE));
                totalSize = sizeAfterRemoval;
            }
            bundle.putAll(copy);
            // The top entry reports the refilled bundle's size under a name built from its
            // identity hash, with the per-key entries as children.
            return new BundleMeasurement(bundleSize(bundle), "Bundle" + System.identityHashCode(bundle), arrayList);
        } catch (Throwable th) {
            bundle.putAll(copy);
            throw th;
        }
    }

    /**
     * Null encodes to null. A converted String is escaped and quoted by JSONObject.quote, so hi
     * becomes "hi", while any other converted value is written as its toString text.
     */
    @Override
    @Nullable
    public ByteBuffer encode(@Nullable Object value) {
        if (value == null) {
            return null;
        }
        Object convert = JsonValueConverter.convert(value);
        if (convert instanceof String) {
            TextCodec codec = TextCodec.INSTANCE;
            String quoted = JSONObject.quote((String) convert);
            codec.getClass();
            return TextCodec.encodeString(quoted);
        }
        TextCodec codec2 = TextCodec.INSTANCE;
        String text = convert.toString();
        codec2.getClass();
        return TextCodec.encodeString(text);
    }

    /**
     * Marks the splash as not ready, rounds the height/width ratio to three places, and launches
     * the request on GlobalScope, so this method returns before any response arrives.
     */
    @Override
    public void loadSplash() {
        LogFactory logFactory = LogFactory.instance;
        LogFactory.createBizTree(logFactory, BizTag.Splash, null, 6).verbose("load splash");
        SplashFlags.ready = false;
        // Falls back to 16:9 when the screen ratio can't be computed
        Object decimal = 1.7777778f;
        Object ratioResult = decimal;
        try {
            float ratio = ScreenMetrics.SCREEN_HEIGHT * 1.0F / ScreenMetrics.SCREEN_WIDTH;
            // setScale(3, 4) rounds half up to three places, so a 2340 x 1080 screen gives
            // 2.1666667, which is sent as 2.167.
            ratioResult = Result.constructor_impl(Float.valueOf(new BigDecimal(String.valueOf(ratio)).setScale(3, 4).floatValue()));
        } catch (Throwable th) {
            ratioResult = Result.constructor_impl(ResultKt.createFailure(th));
        }
        Throwable ratioError = Result.exceptionOrNull_impl(ratioResult);
        // A failed calculation, such as a zero width producing Infinity that BigDecimal rejects,
        // is logged and reported with the raw height and width.
        if (ratioError != null) {
            LogFactory.createBizTree(logFactory, BizTag.Splash, null, 6).errorWithCause(ratioError, "ratio calculate error");
            LazyHolder<SlsClog> _lazy = SlsClog.nowInstance;
            Pair<String, String>[] pairArr = new Pair[2];
            pairArr[0] = new Pair<>("height", String.valueOf(ScreenMetrics.SCREEN_HEIGHT));
            pairArr[1] = new Pair<>("width", String.valueOf(ScreenMetrics.SCREEN_WIDTH));
            SlsClog.clogHelper.logEventToCategory("SplashHelper/ratioError", pairArr);
        }
        if (!Result.isFailure_impl(ratioResult)) {
            decimal = ratioResult;
        }
        float floatValue = ((Number) decimal).floatValue();
        // Oversea is checked before Eva and AI Oral, so a device that matches several flags uses
        // the first match; only the AI Oral request passes the extra 168 argument.
        Flow<ApiResponse<List<Splash>>> flow = DeviceUtils.isOversea() ? ((SplashApi.Service) SplashApi.instance.getService()).getPediaOverseaSplash(String.valueOf(floatValue)) : DeviceUtils.isEva() ? ((SplashApi.Service) SplashApi.instance.getService()).getEvaSplash(String.valueOf(floatValue)) : DeviceUtils.isAiOral() ? ((SplashApi.Service) SplashApi.instance.getService()).getAiOralSplash(String.valueOf(floatValue), 168) : ((SplashApi.Service) SplashApi.instance.getService()).getSplash(String.valueOf(floatValue));
        // The error wrapper goes around the raw flow and the success handler goes around that, and
        // nothing runs until launchIn starts the chain.
        Flow errorHandled = FlowKt.flow(new SplashHelper$loadSplash$$inlined$onError$1(flow, null));
        FlowKt.launchIn(FlowKt.flow(new SplashHelper$loadSplash$$inlined$onSuccessBody$1(errorHandled, null)),
                GlobalScope.INSTANCE);
    }

    /**
     * Reads one float, scales it by ratio, and rounds to the nearest int, so 12.4 with a ratio of
     * 2.0 gives 25.
     */
    @Override
    public Object parse(JsonReader jsonReader, float ratio) throws IOException {
        return Math.round(JsonValueParser.readFloat(jsonReader) * ratio);
    }
}

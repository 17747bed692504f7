/*
 * Gathers static helpers with no shared flow between them: lock-free request counters on
 * AtomicLong that saturate at Long.MAX_VALUE, URL query-parameter readers that turn any failure
 * into false or 0, SHA-256 hex hashing, CPU time sampling from /proc/self/stat, time zone setup
 * stored per user in MMKV, and push and performance event reporting. Instances also act as a
 * device info source, where only the OAID, global ID and consent-gated device ID carry values.
 * They also act as a Glide encoder that writes a GIF's raw bytes to a file. The static timeZoneId
 * records the last zone passed to setTimeZone.
 */
package unnamed;


import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.mode.MessageStat;
import com.tencent.mmkv.MMKV;
import com.bramenia.android.apm.ApmRemoteConfig;
import com.zebra.android.common.util.AndroidIdHelper;
import com.zebra.android.common.util.ZbOAIDHelper;
import com.zebra.android.lib.libCommon.LibCommonConfigManager;
import com.zebra.service.privacy.PrivacyServiceApi;
import com.zebra.service.webapp.WebAppServiceApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonHelper implements DataEncoder, ResourceEncoder, DeviceInfoSource, ApplicationModule {
    /** Closes the soft keyboard that view's window shows; a null context or view does nothing. */
    public static void hideKeyboard(android.content.Context context, android.view.View view) {
        if (context == null || view == null) {
            return;
        }
        android.view.inputmethod.InputMethodManager manager =
                (android.view.inputmethod.InputMethodManager) context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * INSTANCE and SHARED are two distinct objects, but the class declares no instance fields, so
     * they behave the same.
     */
    @NotNull
    public static final CommonHelper INSTANCE = new CommonHelper();

    @NotNull
    public static final CommonHelper SHARED = new CommonHelper();

    /**
     * Subtracts n from the requested count in a compare-and-set loop, which retries whenever
     * another thread changed the value between the read and the write, and returns the stored
     * result. Long.MIN_VALUE and Long.MAX_VALUE are returned untouched and never decremented.
     * Going below zero is reported to RxErrors.onError and clamped: with current 5 and n 7, u is
     * -2, an IllegalStateException is reported, and 0 is stored and returned; a retried loop can
     * report again.
     */
    public static long subtractRequested(AtomicLong requested, long n) {
        long current;
        long u;
        do {
            current = requested.get();
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            u = current - n;
            if (u < 0) {
                RxErrors.onError(new IllegalStateException(Strings.concat(u, "More produced than requested: ")));
                u = 0;
            }
        } while (!requested.compareAndSet(current, u));
        return u;
    }

    /**
     * Mutates the caller's map: it adds sdkType "1" and the APM common parameters, then sends the
     * map as the transactionTooLarge performance event with an empty second map.
     */
    public static void reportTransactionTooLarge(@NotNull LinkedHashMap fields) {
        fields.put("sdkType", "1");
        ApmManager.addCommonParams(fields);
        TrackApi.INSTANCE.track("/event/performance/track/transactionTooLarge", fields, MapsKt.emptyMap());
    }

    /**
     * Because || binds looser than &&, the guard reads descriptor == null || (A && !multiField).
     * So true comes straight back for a non-null descriptor that is both a value class and an
     * inline class and whose g(...) differs from f.h, or for a multi-field value class type.
     * Anything else returns false unless the constructor's descriptor is a type parameter, whose
     * bound from TypeUtilsKt.h is then tested recursively; a null descriptor also gives a null
     * bound and so false.
     */
    public static final boolean isBuiltinTypeRecursive(ByteType byteType) {
        TypeConstructorRef descriptor = byteType.getConstructor().getDeclarationDescriptor();
        if (descriptor == null || (!ValueClassChecks.isValueClass(descriptor) || !ValueClassChecks.isInlineClass(descriptor)
                || DescriptorUtilsKt.g((Scope2) descriptor).equals(kotlin.reflect.jvm.internal.impl.builtins.f.h))
                && !ValueClassChecks.isMultiFieldValueClassType(byteType)) {
            // A type parameter is checked through its upper bound.
            TypeConstructorRef bound = byteType.getConstructor().getDeclarationDescriptor();
            TypeParameterRef typeParameter = bound instanceof TypeParameterRef ? (TypeParameterRef) bound : null;
            if (typeParameter == null || !isBuiltinTypeRecursive(TypeUtilsKt.h(typeParameter))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Volatile so other threads see the latest value passed to setTimeZone, which may be null or
     * empty.
     */
    @Nullable
    public volatile static String timeZoneId;

    /**
     * A null or empty id resets the JVM default zone to its startup value. A non-empty id replaces
     * the default only when the config allows it, and TimeZone.getTimeZone maps an unrecognised id
     * to GMT. On every path the id is stored under "zoneOffset" in the current user's store, even
     * when the default was left unchanged.
     */
    public static void setTimeZone(@Nullable String zoneId) {
        timeZoneId = zoneId;
        if (zoneId == null || zoneId.length() == 0) {
            TimeZone.setDefault(null);
        } else if (LibCommonConfigManager.getConfig().getChangeDefaultTimeZone()) {
            TimeZone.setDefault(TimeZone.getTimeZone(zoneId));
        }

        getTimeZoneStore().encode("zoneOffset", zoneId);
    }

    @Override
    @NotNull
    public String getGlobalId() {
        return String.valueOf(GlobalIdProvider.globalId);
    }

    /**
     * This source supplies no user ID; the union ID, base app ID and mobile number getters below
     * also return the empty string.
     */
    @Override
    @NotNull
    public String getUserId() {
        return "";
    }

    @Override
    @NotNull
    public String getOAID() {
        String oaid = ZbOAIDHelper.oaid;
        return ZbOAIDHelper.getOaid();
    }

    /**
     * Both lifecycle hooks do nothing, so no setup is needed before the getters are called.
     */
    @Override
    public void initialize(@NotNull Application context) {
    }

    @Override
    public void teardown() {
    }

    @Override
    @NotNull
    public String getUnionId() {
        return "";
    }

    @Override
    @NotNull
    public String getBaseAppId() {
        return "";
    }

    @Override
    @NotNull
    public String getMobileNumber() {
        return "";
    }

    /**
     * Before the user agrees to the privacy terms, the device ID is the empty string, so callers
     * must accept "" as a valid answer.
     */
    @Override
    @NotNull
    public String getDeviceId() {
        return PrivacyServiceApi.INSTANCE.userPrivacyAgreed() ? AndroidIdHelper.getEncodedAndroidId() : "";
    }

    /**
     * sha256Hex checks against this allow-list; its second scan stops at index 3, so it relies on
     * exactly three entries.
     */
    public static final String[] digestAlgorithms = new String[]{"SHA-256", "SHA-384", "SHA-512"};

    /**
     * Returns "" for null or empty content. Otherwise the UTF-8 bytes are digested with SHA-256
     * and the 32-byte result goes through CoroutineIntrinsics.toHexString. If MessageDigest throws
     * NoSuchAlgorithmException, the digest stays empty and the hex of an empty array is returned.
     * The constant "SHA-256" is checked twice against digestAlgorithms, and with the list as it
     * stands both checks pass.
     */
    public static String sha256Hex(String content) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty("SHA-256")) {
            SdkHelper.logError("SHA", "content or algorithm is null.");
            return "";
        }
        boolean supported = false;
        for (String algorithm : digestAlgorithms) {
            if (algorithm.equals("SHA-256")) {
                supported = true;
            }
        }
        if (!supported) {
            SdkHelper.logError("SHA", "algorithm is not safe or legal");
            return "";
        }
        // Starts empty so that a failed encoding hashes an empty array rather than null; every JVM
        // must support UTF-8, so the catch is not expected to run.
        byte[] bytesUTF8 = new byte[0];
        try {
            bytesUTF8 = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            SdkHelper.logError("SHA", "Error in generate SHA UnsupportedEncodingException");
        }
        byte[] digest = new byte[0];
        if (bytesUTF8 == null || TextUtils.isEmpty("SHA-256")) {
            SdkHelper.logError("SHA", "content or algorithm is null.");
        } else {
            String[] algorithms = digestAlgorithms;
            boolean contains = false;
            int i = 0;
            while (true) {
                if (i >= 3) {
                    break;
                } else if (algorithms[i].equals("SHA-256")) {
                    contains = true;
                    break;
                } else {
                    i++;
                }
            }
            if (!contains) {
                SdkHelper.logError("SHA", "algorithm is not safe or legal");
                digest = new byte[0];
            } else {
                try {
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    instance.update(bytesUTF8);
                    digest = instance.digest();
                } catch (NoSuchAlgorithmException e) {
                    SdkHelper.logError("SHA", "Error in generate SHA NoSuchAlgorithmException");
                }
            }
        }
        return CoroutineIntrinsics.toHexString(digest);
    }

    /**
     * Wraps a single MessageStat in a list for CommonHelper2.reportMessageStats. A null message
     * gives a stat carrying only the package name and platform. Otherwise the stat copies the
     * message's type, global ID, task ID, statistics extra and data extra, with null in the sixth
     * position.
     */
    public static void reportPushStat(Context context, String platform, DataMessage message) {
        ArrayList stats = new ArrayList();
        MessageStat messageStat;
        String packageName = context.getPackageName();
        if (message == null) {
            messageStat = new MessageStat(packageName, platform);
        } else {
            messageStat = new MessageStat(message.getMessageType(), packageName, message.getGlobalId(), message.getTaskID(), platform, null, message.getStatisticsExtra(), message.getDataExtra());
        }

        stats.add(messageStat);
        CommonHelper2.reportMessageStats(context, stats);
    }

    /**
     * Maps codes 1 to 5 to names, for example 3 to "h5"; any other code reaches throw null, which
     * raises a NullPointerException.
     */
    public static String getPlatformName(int platformCode) {
        if (platformCode == 1) {
            return "native";
        }
        if (platformCode == 2) {
            return "rn";
        }
        if (platformCode == 3) {
            return "h5";
        }
        if (platformCode == 4) {
            return "mp";
        }
        if (platformCode == 5) {
            return "flutter";
        }
        throw null;
    }

    /**
     * Adds n with saturation in a compare-and-set loop and returns the value seen before the add,
     * not the new one: current 10 and n 5 store 15 and return 10. Long.MAX_VALUE is left as it is;
     * unlike addRequested, Long.MIN_VALUE gets no special handling.
     */
    public static long addRequestedCapped(AtomicLong requested, long n) {
        long current;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, saturatedAdd(current, n)));
        return current;
    }

    /**
     * Same as addRequestedCapped, except that Long.MIN_VALUE is also returned without being
     * changed.
     */
    public static long addRequested(AtomicLong requested, long n) {
        long current;
        do {
            current = requested.get();
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(current, saturatedAdd(current, n)));
        return current;
    }

    /**
     * Clamps a sum that wraps negative to Long.MAX_VALUE: Long.MAX_VALUE - 1 plus 5 becomes
     * Long.MAX_VALUE. Inputs are expected to be non-negative, because any negative result, such as
     * -3 + 1, is also turned into Long.MAX_VALUE.
     */
    public static long saturatedAdd(long a, long b) {
        long c = a + b;
        return c < 0L ? Long.MAX_VALUE : c;
    }

    /** Sums fields 14 to 17 of /proc/self/stat; the flag is set when the stat file is missing or empty. */
    @NotNull
    public static Pair readCpuTimes() {
        Pair pair;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream("/proc/self/stat")), 1000);
            String line = reader.readLine();
            if (line == null) {
                pair = new Pair<>(-1L, Boolean.TRUE);
            } else {
                // Splits on single spaces, so indexes 13 to 16 are the 14th to 17th fields; a line
                // with fewer than 17 pieces yields -1 with the flag cleared.
                String[] fields = (String[]) ((Collection) StringsKt.split(line, new String[]{" "}, false, 0)).toArray(new String[0]);
                if (fields.length < 17) {
                    pair = new Pair<>(-1L, Boolean.FALSE);
                } else {
                    long utime = Long.parseLong(fields[13]);
                    long stime = Long.parseLong(fields[14]);
                    long cutime = Long.parseLong(fields[15]);
                    long cstime = Long.parseLong(fields[16]);
                    pair = new Pair<>(((utime + stime) + cutime) + cstime, Boolean.FALSE);
                }
            }
        } catch (Throwable throwable) {
            try {
                boolean fileNotFound = (throwable instanceof FileNotFoundException);
                AppLogger.logError(2, "cpu_sampler", throwable);
                pair = new Pair<>(-1L, fileNotFound);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            return pair;
        }
        // Reaching here means the reader was opened, so it is non-null; close errors are ignored
        // because the result is already computed.
        try {
            reader.close();
        } catch (IOException ignored) {
        }
        return pair;
    }

    /**
     * True when the url's canUseX5 parameter parses as true, ignoring case, or when the global
     * switch is on; a null url gives false without consulting the switch. Any exception, such as
     * Uri.getQueryParameter throwing on an opaque URI like "mailto:x", is captured in the Result
     * and turned into false.
     */
    public static final boolean canUseX5(@Nullable String url) {
        boolean canUse = false;
        Object result;
        try {
            if (url != null) {
                String queryParameter = Uri.parse(url).getQueryParameter("canUseX5");
                if ((queryParameter != null ? Boolean.parseBoolean(queryParameter) : false)
                        || WebAppServiceApi.INSTANCE.getAllUrlCanUseX5BySwitch()) {
                    canUse = true;
                }
            }
            result = Result.constructor_impl(canUse);
        } catch (Throwable throwable) {
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        return (Boolean) (Result.exceptionOrNull_impl(result) != null ? Boolean.FALSE : result);
    }

    /**
     * Same pattern as canUseX5 but driven only by the fullyTransparent parameter; when that
     * parameter is absent, does not parse as true, or the lookup fails, the answer is false.
     */
    public static final boolean isFullyTransparent(@Nullable String url) {
        boolean transparent = false;
        Object result;
        try {
            if (url != null) {
                String queryParameter = Uri.parse(url).getQueryParameter("fullyTransparent");
                if (queryParameter != null) {
                    transparent = Boolean.parseBoolean(queryParameter);
                }
            }
            result = Result.constructor_impl(transparent);
        } catch (Throwable throwable) {
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        return (Boolean) (Result.exceptionOrNull_impl(result) != null ? Boolean.FALSE : result);
    }

    /**
     * Reads hdHorizontalSpaceRatio as a float through AspectRatioParser.parseFloatOrNull. A null
     * url, a missing parameter, an unparseable value and any thrown exception all give 0.0.
     */
    public static final float getHdHorizontalSpaceRatio(@Nullable String url) {
        Object result;
        try {
            String queryParameter;
            Float dataFloat;
            float ratio;
            if (url != null && (queryParameter = Uri.parse(url).getQueryParameter("hdHorizontalSpaceRatio")) != null
                    && (dataFloat = AspectRatioParser.parseFloatOrNull(queryParameter)) != null) {
                ratio = dataFloat;
            } else {
                ratio = 0.0F;
            }
            result = Result.constructor_impl(ratio);
        } catch (Throwable throwable) {
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        return ((Number) (Result.exceptionOrNull_impl(result) != null ? Float.valueOf(0.0F) : result)).floatValue();
    }

    /**
     * Same fallback rules as getHdHorizontalSpaceRatio, applied to the hdTranslucentBlockRatio
     * parameter.
     */
    public static final float getHdTranslucentBlockRatio(@Nullable String url) {
        Object result;
        try {
            String queryParameter;
            Float dataFloat;
            float ratio;
            if (url != null && (queryParameter = Uri.parse(url).getQueryParameter("hdTranslucentBlockRatio")) != null
                    && (dataFloat = AspectRatioParser.parseFloatOrNull(queryParameter)) != null) {
                ratio = dataFloat;
            } else {
                ratio = 0.0F;
            }
            result = Result.constructor_impl(ratio);
        } catch (Throwable throwable) {
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        return ((Number) (Result.exceptionOrNull_impl(result) != null ? Float.valueOf(0.0F) : result)).floatValue();
    }

    /**
     * Returns the text before the first "#": "a?b#c#d" gives "a?b", a url without "#" comes back
     * whole, and "#x" gives ""; a null url gives null.
     */
    @Nullable
    public static final String getPartBeforeHash(@Nullable String url) {
        return url == null ? null : (String) CollectionsKt.firstOrNull(StringsKt.split(url, new String[]{"#"}, false, 0));
    }

    /**
     * The user ID is read on every call, so once the configured user changes, time zone reads and
     * writes go to that user's store.
     */
    public static MMKV getTimeZoneStore() {
        MMKV mmkvWithID = MMKV.mmkvWithID("TimeZoneStore_" + LibCommonConfigManager.getConfig().getUserId());
        Intrinsics.checkNotNullExpressionValue(mmkvWithID, "mmkvWithID(...)");
        return mmkvWithID;
    }

    /**
     * Same fallback rules as getHdHorizontalSpaceRatio, applied to the translucentBlockRatio
     * parameter.
     */
    public final static float getTranslucentBlockRatio(@Nullable String url) {
        Object result;
        try {
            String queryParameter;
            Float dataFloat;
            float ratio;
            if (url != null && (queryParameter = Uri.parse(url).getQueryParameter("translucentBlockRatio")) != null
                    && (dataFloat = AspectRatioParser.parseFloatOrNull(queryParameter)) != null) {
                ratio = dataFloat;
            } else {
                ratio = 0.0F;
            }
            result = Result.constructor_impl(ratio);
        } catch (Throwable throwable) {
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        return ((Number) (Result.exceptionOrNull_impl(result) != null ? Float.valueOf(0.0F) : result)).floatValue();
    }

    /**
     * Converts bytes to megabytes and compares them strictly against the remote threshold, which
     * falls back to 0.8 when the configured value is zero or negative. With that fallback, 0.9 MB
     * returns true and 0.8 MB returns false. Throws UninitializedPropertyAccessException if
     * ApmManager.remoteConfig has not been set.
     */
    public static boolean isBundleSizeOverThreshold(int byteCount) {
        double sizeMb = StudentVadStatusUseCase.bytesToMegabytes(byteCount);
        ApmRemoteConfig config = ApmManager.remoteConfig;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        double threshold;
        if (config.getBundleSizeThreshold() <= 0.0) {
            threshold = 0.8;
        } else {
            ApmRemoteConfig remoteConfig = ApmManager.remoteConfig;
            if (remoteConfig == null) {
                Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
                throw null;
            }
            threshold = remoteConfig.getBundleSizeThreshold();
        }
        return sizeMb > threshold;
    }

    /**
     * When both operands are non-negative and below 2^31, (a | b) >>> 31 is 0 and the product
     * cannot overflow. Otherwise dividing back detects wraparound: a = b = 2^32 gives c = 0, and 0
     * / 2^32 differs from b, so Long.MAX_VALUE is returned.
     */
    public static long saturatedMultiply(long a, long b) {
        long c = a * b;
        if ((a | b) >>> 31 == 0L || c / a == b) {
            return c;
        }
        return Long.MAX_VALUE;
    }

    /**
     * Like subtractRequested but returns nothing, and only Long.MAX_VALUE is left unchanged.
     */
    public static void subtractRequestedQuietly(AtomicLong requested, long n) {
        long current;
        long u;
        do {
            current = requested.get();
            if (current == Long.MAX_VALUE) {
                return;
            }
            u = current - n;
            if (u < 0) {
                RxErrors.onError(new IllegalStateException(Strings.concat(u, "More produced than requested: ")));
                u = 0;
            }
        } while (!requested.compareAndSet(current, u));
    }

    /**
     * SOURCE tells Glide that the encoder writes the original source data, here the GIF bytes,
     * rather than transformed output.
     */
    @Override
    @NonNull
    public EncodeStrategy getEncodeStrategy(@NonNull DecodeOptions decodeOptions) {
        return EncodeStrategy.SOURCE;
    }

    /**
     * data must be a LoadedResource holding a GifDrawable, or the casts throw ClassCastException.
     * The decoder's raw bytes are copied through a read-only buffer that has its own position, so
     * the decoder's buffer position does not move. An IOException returns false and is logged at
     * WARN only when that level is enabled for the GifEncoder tag.
     */
    @Override
    public boolean encode(@NonNull Object data, @NonNull File file, @NonNull DecodeOptions decodeOptions) {
        LoadedResource resource = (LoadedResource) data;
        GifDrawable drawable = (GifDrawable) resource.get();
        try {
            ByteBufferUtil.toFile(drawable.state.frameLoader.gifDecoder.rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

}

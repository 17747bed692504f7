/*
 * Groups unrelated static helpers with interface methods that are either no-ops or delegates. The
 * static helpers close resources quietly, URL-decode text, derive a root key from three hex parts
 * and a salt, and map class descriptors to JVM signatures. An instance creates ZBMediaPlayer
 * players, buffers retrofit response bodies fully in memory and forwards parent-lock checks to the
 * service in KiddoServiceHolder. Its lifecycle, transport and event methods do nothing or return
 * fixed values. The class has no instance fields, so the four static instances behave the same.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.danikula.videocache.Logger;
import com.vallenix.android.zenglish.mediaplayer.zbplayer.ZBMediaPlayer;
import com.vallenix.kiddoforappapi.KiddoService;

import io.sentry.SentryOptions;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import okhttp3.ResponseBody;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;

public class ZBPlayerFactory implements Converter, MediaPlayerFactory, StartableService, ParentLockHandler {

    @NotNull
    public static final String[] PRODUCT_IDS = {"aiOralLive"};

    /**
     * All four instances come from the int constructor, which ignores its argument;
     * mapClassSignature passes quaternaryInstance on when a class has no mapping.
     */
    @NotNull
    public static final ZBPlayerFactory primaryInstance = new ZBPlayerFactory(0);

    @NotNull
    public static final ZBPlayerFactory secondaryInstance = new ZBPlayerFactory(0);
    public static final ZBPlayerFactory tertiaryInstance = new ZBPlayerFactory(0);

    @NotNull
    public static final ZBPlayerFactory quaternaryInstance = new ZBPlayerFactory(0);

    @Nullable
    public static SharedController sharedController;

    public ZBPlayerFactory() {
    }

    /**
     * A null resource is skipped and an IOException on close is logged rather than thrown; other
     * exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException unused) {
            Logger.c("Error closing resource");
        }
    }

    /**
     * Java always supports utf-8, so the wrapping RuntimeException is not expected; for example,
     * "a%20b+c" decodes to "a b c", since '+' becomes a space.
     */
    public static String urlDecode(String str) {
        try {
            return URLDecoder.decode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error decoding url", e);
        }
    }

    /**
     * XORs three hex-decoded parts, cut to the length of the shortest, and derives keyLength bytes from
     * the result and the salt. useSha256 selects sha256 when true and sha1 when false.
     */
    @SuppressLint({"NewApi"})
    public static byte[] deriveRootKey(String part1Hex, String part2Hex, String part3Hex, byte[] salt, int keyLength, boolean useSha256) {
        byte[] keyPart1 = CoroutineIntrinsics.hexToBytes(part1Hex);
        byte[] keyPart2 = CoroutineIntrinsics.hexToBytes(part2Hex);
        byte[] keyPart3 = CoroutineIntrinsics.hexToBytes(part3Hex);
        int length1 = keyPart1.length;
        int length2 = keyPart2.length;
        int length3 = keyPart3.length;
        // The shortest part sets the working length; for example, parts of 16, 20 and 32 bytes
        // give iMin2 = 16, so only the first 16 bytes of each are used.
        int iMin = length2 < length1 ? length2 : length1;
        int iMin2 = length3 < iMin ? length3 : iMin;
        boolean partsLongEnough = iMin2 >= 16;
        // The non-short-circuit & runs both checks; either a shortest part or a salt under 16
        // bytes throws, so a 15-byte salt fails even with 32-byte parts.
        if (!(partsLongEnough & (salt.length >= 16))) {
            throw new IllegalArgumentException("key length must be more than 128bit.");
        }
        char[] keyChars = new char[iMin2];
        for (int i2 = 0; i2 < iMin2; i2++) {
            // Each byte is widened to int before the XOR, and the int result is then cast to char.
            keyChars[i2] = (char) (keyPart1[i2] ^ keyPart2[i2] ^ keyPart3[i2]);
        }
        // The two branches differ only in the log text and the final flag passed to
        // KeyDerivation.derive.
        if (!useSha256) {
            Log.i("SecurityComp10200303: ".concat("BaseKeyUtil"), "exportRootKey: sha1");
            // The length is passed in bits. For example, keyLength = 32 gives 256.
            return KeyDerivation.derive(keyChars, salt, keyLength * 8, false);
        }
        Log.i("SecurityComp10200303: ".concat("BaseKeyUtil"), "exportRootKey: sha256");
        return KeyDerivation.derive(keyChars, salt, keyLength * 8, true);
    }

    @NotNull
    public static final JvmMetadataVersion defaultTypeOf(@NotNull ComparisonUtils comparisonUtils) {
        // The receiver is checked for null but otherwise ignored; the result is always
        // JvmMetadataVersion.CURRENT.
        Intrinsics.checkNotNullParameter(comparisonUtils, "<this>");
        return JvmMetadataVersion.CURRENT;
    }

    @NotNull
    public static final String mapClassSignature(@NotNull ContainingClass containingClass, @NotNull String str) {
        String internalName;
        Intrinsics.checkNotNullParameter(containingClass, "classDescriptor");
        String str2 = JavaClassMapping.NAME;
        UnsafeFqName unsafeFqName = DescriptorUtilsKt.g(containingClass).toUnsafe();
        Intrinsics.checkNotNullExpressionValue(unsafeFqName, "toUnsafe(...)");
        // The descriptor's fully qualified name is looked up in JavaClassMapping; a hit takes the
        // internal name of AsmTypes.typeOf for the mapped ClassId.
        ClassId classId = JavaClassMapping.mapJavaToKotlin(unsafeFqName);
        if (classId != null) {
            internalName = AsmTypes.typeOf(classId).getInternalName();
            Intrinsics.checkNotNullExpressionValue(internalName, "getInternalName(...)");
        } else {
            // Classes with no mapping get their internal name computed from the descriptor, with
            // quaternaryInstance passed along.
            internalName = CoroutineIntrinsics.computeInternalName(containingClass, quaternaryInstance);
        }
        // The internal name and str are handed on together to build the returned string.
        return kotlin.reflect.jvm.internal.impl.load.kotlin.k.f(internalName, str);
    }

    @Override
    public boolean isRunning() {
        // Always false; start does nothing, so no running state is ever set.
        return false;
    }

    @Override
    @NotNull
    public ZBMediaPlayer createPlayer(@Nullable View view) {
        // Each call builds a new player for the given view, which may be null.
        return new ZBMediaPlayer(view);
    }

    @Override
    @Nullable
    public io.sentry.m createTransport(@NotNull io.sentry.b0 sentryValue, @Nullable List list, @NotNull SentryOptions sentryOptions) {
        // Returns null whatever event, list or options are passed.
        return null;
    }

    @org.jetbrains.annotations.Nullable
    public void onDescriptorLoaded(@NotNull ContainingClass containingClass) {
    }

    @Override
    public void onEvent(@NotNull SentrySpan2 sentrySpan2) {
    }

    @NotNull
    public TypeArgument projectUpperBound(@NotNull TypeParameter typeParameter, @NotNull TypeAttributes typeAttr, @NotNull kotlin.reflect.jvm.internal.impl.types.n typeParameterUpperBoundEraser, @NotNull ByteType byteType) {
        Intrinsics.checkNotNullParameter(typeAttr, "typeAttr");
        Intrinsics.checkNotNullParameter(typeParameterUpperBoundEraser, "typeParameterUpperBoundEraser");
        Intrinsics.checkNotNullParameter(byteType, "erasedUpperBound");
        return new VarianceTypeArgument(byteType, Variance.OUT_VARIANCE);
    }

    @Override // retrofit2.Converter
    public Object convert(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        Intrinsics.checkNotNullParameter(responseBody, "value");
        ResponseBody responseBody2 = responseBody;
        ResponseBody responseBodyCreate;
        try {
            // The whole body is read into memory and wrapped in a new body with the same content
            // type and length, so the copy stays readable after the original is closed.
            Buffer buffer = new Buffer();
            responseBody.source().readAll(buffer);
            responseBodyCreate = ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
        } catch (Throwable th) {
            try {
                // Rethrowing inside a nested try closes the original body with the failure as its
                // cause and still lets the first error propagate.
                throw th;
            } catch (Throwable th2) {
                LearnDataUtils.closeFinally(responseBody2, th);
                throw th2;
            }
        }
        // On success the original body is closed with no cause before the buffered copy is
        // returned.
        LearnDataUtils.closeFinally(responseBody, null);
        Intrinsics.checkNotNullExpressionValue(responseBodyCreate, "value.use {\n        // B…ntLength(), buffer)\n    }");
        return responseBodyCreate;
    }

    @Override
    public void close() {
    }

    @Override
    public void start() {
    }

    @Override
    public boolean showParentLockIfNeed(@NotNull Uri uri, @NotNull Function0 function0) {
        KiddoService kiddoService = KiddoServiceHolder.kiddoService;
        // With no service set this returns false and never invokes function0; otherwise the
        // service's answer is passed back unchanged.
        return kiddoService != null ? kiddoService.showParentLockIfNeed(uri, function0) : false;
    }

    /**
     * The int argument is ignored, so this builds the same object as the no-arg constructor.
     */
    public ZBPlayerFactory(int i) {
    }
}

/*
 * Bundles unrelated implementations behind one class. They cover JSON value parsing, cookie
 * handling through a CookieManager singleton, file lookup and download directory through
 * DownloaderServiceApi, a size-limited cache, and empty replay controls. Static helpers add URL
 * building, file sizes, zip extraction, hide animations and type-parameter substitution. The
 * constructor's int type affects only parse: type 3 reads a text-style object and every other type
 * reads a point. The four static instances differ only in that value, and most methods keep no
 * per-instance state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.JsonReader;
import android.view.View;

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit;
import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnitList;
import com.vallenix.android.zebraenglish.mqtt.MqttNetworkStatusHelper$registerNetworkReceiver$1;
import com.tencent.smtt.sdk.CookieManager;
import com.bramenia.android.common.util.FileUtils;
import com.zebra.android.ai.oral.mission.data.AiOralLearnData;
import com.zebra.android.ai.oral.mission.data.AiOralUnit;
import com.zebra.service.download.DownloaderServiceApi;

import io.reactivex.exceptions.ProtocolViolationException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebCookieDownloadHelper implements AndroidJsonValueParser, CacheSession, ReplayController, EventTracker, StorageProvider {
    /**
     * Only objectJsonParser has type 3, so only its parse returns TextLayerData. Types 7, 10 and
     * 11 all take the point branch and behave the same in parse.
     */
    public static final WebCookieDownloadHelper objectJsonParser = new WebCookieDownloadHelper(3);
    @NotNull
    public static final WebCookieDownloadHelper defaultJsonParser = new WebCookieDownloadHelper(7);
    public static final WebCookieDownloadHelper rectPositionParser = new WebCookieDownloadHelper(10);
    public static final WebCookieDownloadHelper sizeParser = new WebCookieDownloadHelper(11);
    public final int type;
    public static boolean isRegistered;
    @Nullable
    public static MqttNetworkStatusHelper$registerNetworkReceiver$1 networkReceiver;

    public WebCookieDownloadHelper(int type) {
        this.type = type;
    }

    /**
     * Builds and throws the null-argument error for substituteTypeParameters and
     * createSubstitutor. Codes 1 and 6 name originalSubstitution, 2 and 7 name
     * newContainingDeclaration, 3 and 8 name result, and any other code names typeParameters. Code
     * 4 formats a two-slot return-value message and throws IllegalStateException. Every other code
     * fills three slots and throws IllegalArgumentException, so this method never returns
     * normally.
     */
    public static void $$$reportNull$$$0(int i) {
        String str = i != 4 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        Object[] objArr = new Object[(i == 4 ? 2 : 3)];
        switch (i) {
            case 1:
            case 6:
                objArr[0] = "originalSubstitution";
                break;
            case 2:
            case 7:
                objArr[0] = "newContainingDeclaration";
                break;
            case 3:
            case 8:
                objArr[0] = "result";
                break;
            case 4:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
                break;
            default:
                objArr[0] = "typeParameters";
                break;
        }
        // The return-value message has no parameter slot, so code 4 puts the method name in the
        // second position instead of the class.
        if (i == 4) {
            objArr[1] = "substituteTypeParameters";
        } else {
            objArr[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor";
        }
        if (i != 4) {
            objArr[2] = "substituteTypeParameters";
        }
        String format = String.format(str, objArr);
        throw (i != 4 ? new IllegalArgumentException(format) : new IllegalStateException(format));
    }

    @Override
    public final void setCookie(@NotNull String url, @NotNull String cookieString) {
        // Only cookieString is checked; url is passed unchecked to the CookieManager singleton.
        Intrinsics.checkNotNullParameter(cookieString, "cookieString");
        CookieManager.getInstance().setCookie(url, cookieString);
    }

    @Override
    @Nullable
    public final File getResourceFile(@Nullable String url) {
        // Delegates to the shared DownloaderServiceApi; the result may be null, as the annotation
        // allows.
        return DownloaderServiceApi.INSTANCE.getFileByResourceDownloader(url);
    }

    @Override
    @NotNull
    public final io.sentry.protocol.q getReplayId() {
        return io.sentry.protocol.q.b;
    }

    @Override
    @NotNull
    public final File getDownloadDir() {
        return DownloaderServiceApi.INSTANCE.getDownloadDirByResourceDownloader();
    }

    /**
     * Only the point branch uses scale, and type 3 ignores it.
     */
    @Override
    public final Object parse(JsonReader jsonReader, float scale) {
        try {
            switch (this.type) {
                case 3: {
                    // Reads one JSON object key by key. Unknown keys are skipped with skipValue so
                    // the reader stays aligned on the next name. Missing keys keep the defaults
                    // below: zeros, null strings, and strokeOverFill true.
                    jsonReader.beginObject();
                    String text = null;
                    String fontName = null;
                    int tracking = 0;
                    int justification = 0;
                    int fillColor = 0;
                    double size = 0.0;
                    double lineHeight = 0.0;
                    double baselineShift = 0.0;
                    double strokeWidth = 0.0;
                    int strokeColor = 0;
                    boolean strokeOverFill = true;
                    while (jsonReader.hasNext()) {
                        String nextName = jsonReader.nextName();
                        switch (nextName) {
                            case "f": {
                                fontName = jsonReader.nextString();
                                break;
                            }
                            case "of": {
                                strokeOverFill = jsonReader.nextBoolean();
                                break;
                            }
                            case "ls": {
                                baselineShift = jsonReader.nextDouble();
                                break;
                            }
                            case "t": {
                                text = jsonReader.nextString();
                                break;
                            }
                            case "j": {
                                justification = jsonReader.nextInt();
                                break;
                            }
                            case "sc": {
                                // Colors go through JsonValueParser.readColor rather than being
                                // read as a plain number like the other fields.
                                strokeColor = JsonValueParser.readColor(jsonReader);
                                break;
                            }
                            case "lh": {
                                lineHeight = jsonReader.nextDouble();
                                break;
                            }
                            case "s": {
                                size = jsonReader.nextDouble();
                                break;
                            }
                            case "fc": {
                                fillColor = JsonValueParser.readColor(jsonReader);
                                break;
                            }
                            case "sw": {
                                strokeWidth = jsonReader.nextDouble();
                                break;
                            }
                            case "tr": {
                                tracking = jsonReader.nextInt();
                                break;
                            }
                            default: {
                                jsonReader.skipValue();
                                break;
                            }
                        }
                    }
                    // endObject closes the object opened above. A repeated key has already
                    // overwritten the earlier value, so the last occurrence wins.
                    jsonReader.endObject();
                    return new TextLayerData(text, fontName, size, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill);
                }
                default:
                    return JsonValueParser.readPoint(jsonReader, scale);
            }
        } catch (IOException e) {
            // IOException from the reader is rethrown unchecked, because parse declares no checked
            // exception. The outer throw is never reached, since sneakyThrow throws itself.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void acceptCookies() {
        // Enables cookie acceptance on the same CookieManager singleton that setCookie, flush and
        // removeAllCookies use.
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    public final void flush() {
        CookieManager.getInstance().flush();
    }

    /**
     * Only the size maxSize is used, and the file argument is ignored.
     */
    @Override
    @NotNull
    public final RumEventQueue createCacheWithSize(@NotNull File file, long maxSize) {
        return new ByteLimitedQueue(maxSize);
    }

    @Override
    public final void removeAllCookies() {
        // Passes no callback, so this method gets no report of when the removal finishes.
        CookieManager.getInstance().removeAllCookies(null);
    }

    /**
     * start, capture, pause, resume and stop all have empty bodies, so replay control through this
     * object has no effect.
     */
    @Override
    public final void start() {
    }

    @Override
    public final void capture(@Nullable Boolean bool) {
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final void stop() {
    }

    @Override
    @NotNull
    public final FeatureSwitchListener getListener() {
        // Every call returns the same static AppHelper instance.
        return AppHelper.secondaryInstance;
    }

    public static final String buildUrlWithParams(String baseUrl, Map map) {
        // A null map or a null key set leaves only baseUrl in the builder.
        StringBuilder sb = new StringBuilder(baseUrl);
        if (!(map == null || map.keySet() == null)) {
            // A '?' is appended for any non-null map, even an empty one, which builds "base?".
            sb.append("?");
            for (String key : (Set<String>) map.keySet()) {
                String value = (String) map.get(key);
                if (!(key == null || value == null)) {
                    // Pairs with a null key or null value are dropped, and values are appended
                    // without URL encoding. For example, base "a" with {x=1, y=2} builds
                    // "a?x=1&y=2&" before the final step, in the map's iteration order.
                    StringBuilderUtils.appendParts(sb, key, "=", value, "&");
                }
            }
        }
        return String.valueOf(kotlin.text.d.f0(sb, '&'));
    }

    public static final long getFileOrDirSize(@NotNull File file) throws SecurityException {
        // Directories are sized by NullSafeFileUtils.getDirSize. An existing regular file gives
        // its length, and anything else, such as a missing path, gives 0.
        if (file.isDirectory()) {
            return NullSafeFileUtils.getDirSize(file);
        }
        if (file.exists() && file.isFile()) {
            return file.length();
        }
        return 0;
    }

    public static final boolean isUnitListEmpty(@Nullable KetPracticeUnitList ketPracticeUnitList) {
        Collection<KetPracticeUnit> unitList;
        // True for a null list object, a null unit list, or an empty unit list.
        return ketPracticeUnitList == null || (unitList = ketPracticeUnitList.getUnitList()) == null || unitList.isEmpty();
    }

    public static final boolean isUnitMissionEmpty(@Nullable AiOralLearnData aiOralLearnData) {
        List<AiOralUnit> unitMissionVOS;
        if (aiOralLearnData != null) {
            unitMissionVOS = aiOralLearnData.getUnitMissionVOS();
        } else {
            unitMissionVOS = null;
        }
        // Null data or a null list becomes EmptyList before the c0 call, whose result is tested
        // for emptiness.
        return CollectionsKt___CollectionsKt.c0((Iterable) (unitMissionVOS == null ? EmptyList.INSTANCE : unitMissionVOS)).isEmpty();
    }

    public static void throwMultipleSubscribeError(Class<?> cls) {
        String name = cls.getName();
        // The class name appears twice in the message. The exception goes to ErrorReporter.report
        // instead of being thrown from this method.
        ErrorReporter.report(new ProtocolViolationException(MessageFormatter.format("It is not allowed to subscribe with a(n) ", name, " multiple times. Please create a fresh instance of ", name, " and subscribe that to the target source instead.")));
    }

    /**
     * Vertical mode slides the container down by its height, and otherwise it slides right by its
     * width. Both fade to alpha 0 over 400 ms. With no container nothing animates and onHidden is
     * never called.
     */
    public static final void animateHideView(@NotNull WebPageController webPageController, @NotNull Function0 onHidden) {
        Intrinsics.checkNotNullParameter(webPageController, "<this>");
        // The vertical path ends with HideAnimationListener and the horizontal path with
        // AnimatorCallbackAdapter code 1. Both wrap onHidden.
        if (webPageController.getAnimVertical()) {
            View container = webPageController.getContainer();
            if (container != null) {
                container.animate().translationY((float) container.getHeight()).alpha(0.0F).setDuration(400L).setListener(new HideAnimationListener(onHidden)).start();
            }
            return;
        }
        View container2 = webPageController.getContainer();
        if (container2 != null) {
            container2.animate().translationX((float) container2.getWidth()).alpha(0.0F).setDuration(400L).setListener(new AnimatorCallbackAdapter(onHidden, 1)).start();
        }
    }

    @NotNull
    public static TypeSubstitutor substituteTypeParameters(@NotNull List typeParameters, @NotNull kotlin.reflect.jvm.internal.impl.types.o originalSubstitution, @NotNull NamedDeclaration newContainingDeclaration, @NotNull ArrayList result) {
        // Codes 1 to 3 go to $$$reportNull$$$0, which always throws, so each throw null after it
        // is unreachable. typeParameters is not checked here.
        if (originalSubstitution == null) {
            $$$reportNull$$$0(1);
            throw null;
        } else if (newContainingDeclaration == null) {
            $$$reportNull$$$0(2);
            throw null;
        } else if (result == null) {
            $$$reportNull$$$0(3);
            throw null;
        }
        // Passing null for changed skips the change flag. Because a null result becomes
        // AssertionError, this method never returns null.
        TypeSubstitutor substitutor = createSubstitutor(typeParameters, originalSubstitution, newContainingDeclaration, result, null);
        if (substitutor == null) {
            throw new AssertionError("Substitution failed");
        }
        return substitutor;
    }

    /**
     * Copies the type parameters into the new declaration and substitutes their upper bounds.
     * Returns null when a bound cannot be substituted; sets changed[0] when any bound changed.
     */
    @Nullable
    public static TypeSubstitutor createSubstitutor(@NotNull List typeParameters, @NotNull kotlin.reflect.jvm.internal.impl.types.o originalSubstitution, @NotNull NamedDeclaration newContainingDeclaration, @NotNull ArrayList result, @Nullable boolean[] changed) {
        if (originalSubstitution == null) {
            $$$reportNull$$$0(6);
            throw null;
        } else if (newContainingDeclaration == null) {
            $$$reportNull$$$0(7);
            throw null;
        } else if (result == null) {
            $$$reportNull$$$0(8);
            throw null;
        } else {
            // hashMap maps each old type constructor to a reference to the new one, and the
            // substitution is built from it. hashMap2 maps each old parameter to its new
            // descriptor for the bound pass.
            HashMap hashMap = new HashMap();
            HashMap hashMap2 = new HashMap();
            int i = 0;
            for (DeclaredTypeParameter declaredTypeParameter : (List<DeclaredTypeParameter>) typeParameters) {
                // The new descriptor keeps the annotations, reified flag, variance, name and
                // source, with i as its position in the list.
                BaseTypeParameterDescriptor create = TypeParameterDescriptorImpl.create(newContainingDeclaration, declaredTypeParameter.getAnnotations(), declaredTypeParameter.isReified(), declaredTypeParameter.getVariance(), declaredTypeParameter.getName(), i, declaredTypeParameter.getSource());
                hashMap.put(declaredTypeParameter.getTypeConstructor(), new TypeParameterReference(create.getTypeConstructor()));
                hashMap2.put(declaredTypeParameter, create);
                // Descriptors are appended in list order during this first pass. result therefore
                // already holds them all even if a later bound returns null.
                result.add(create);
                i++;
            }
            kotlin.reflect.jvm.internal.impl.types.m.a instance = kotlin.reflect.jvm.internal.impl.types.m.b;
            kotlin.reflect.jvm.internal.impl.types.l substitution = new kotlin.reflect.jvm.internal.impl.types.l(hashMap, false);
            // substitutor combines the original substitution with the new mapping and is the value
            // returned. wrappedSubstitutor applies the same mapping over a SubstitutionWrapper and
            // is the default for bounds.
            TypeSubstitutor substitutor = TypeSubstitutor.f(originalSubstitution, substitution);
            TypeSubstitutor wrappedSubstitutor = TypeSubstitutor.f(new SubstitutionWrapper(originalSubstitution), substitution);
            for (DeclaredTypeParameter declaredTypeParameter2 : (List<DeclaredTypeParameter>) typeParameters) {
                TypeParameterDescriptorImpl typeParameterDescriptorImpl = (TypeParameterDescriptorImpl) hashMap2.get(declaredTypeParameter2);
                for (ByteType byteType : declaredTypeParameter2.getUpperBounds()) {
                    TypeSubstitutor typeSubstitutor = wrappedSubstitutor;
                    DeclarationDescriptor declarationDescriptor = byteType.getConstructor().getDeclarationDescriptor();
                    // For a bound that is itself a type parameter, the result of TypeUtilsKt.i
                    // picks the plain substitutor instead of the wrapped one.
                    if (declarationDescriptor instanceof DeclaredTypeParameter) {
                        DeclaredTypeParameter typeParameter = (DeclaredTypeParameter) declarationDescriptor;
                        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
                        typeSubstitutor = TypeUtilsKt.i(typeParameter, null, null) ? substitutor : wrappedSubstitutor;
                    }
                    // Each bound is substituted in OUT_VARIANCE position. A null result aborts the
                    // whole call, leaving earlier descriptors in result with some bounds added and
                    // not marked initialized.
                    ByteType substitute = typeSubstitutor.j(byteType, Variance.OUT_VARIANCE);
                    if (substitute == null) {
                        return null;
                    }
                    // changed is set on identity change only, so a bound that substitutes to an
                    // equal but new object still counts as changed.
                    if (substitute != byteType && changed != null) {
                        changed[0] = true;
                    }
                    // Bounds may only be added before the descriptor is marked initialized below.
                    if (typeParameterDescriptorImpl.initialized) {
                        throw new IllegalStateException("Type parameter descriptor is already initialized: " + typeParameterDescriptorImpl.describe());
                    }
                    // Substituted bounds for which TypeChecks.isExcluded is true are dropped
                    // instead of added.
                    if (!TypeChecks.isExcluded(substitute)) {
                        typeParameterDescriptorImpl.upperBounds.add(substitute);
                    }
                }
                // A parameter listed twice maps through hashMap2 to one descriptor, the later one
                // created. Its second visit throws here, or at the bound check above if it has
                // bounds.
                if (typeParameterDescriptorImpl.initialized) {
                    throw new IllegalStateException("Type parameter descriptor is already initialized: " + typeParameterDescriptorImpl.describe());
                }
                typeParameterDescriptorImpl.initialized = true;
            }
            return substitutor;
        }
    }

    @NotNull
    public static final TextValue toTextValue(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        return new TextValue(value);
    }

    /**
     * targetDir is the directory to extract into, and every path is checked to lie inside it before anything is
     * created. If mkdirs fails, createDirectories retries and throws an IOException on failure.
     */
    public static final void extractZipEntry(ZipFile zipFile, ZipEntry zipEntry, String targetDir) throws IOException {
        // A directory entry only creates the directory; no stream is opened.
        if (zipEntry.isDirectory()) {
            File file = new File(targetDir, zipEntry.getName());
            // The check runs before any directory or file is created.
            ensureInsideDir(file, targetDir);
            int i = FileUtils.stable;
            if (!file.exists()) {
                String absolutePath = file.getAbsolutePath();
                if (!file.mkdirs()) {
                    Files.createDirectories(Paths.get(absolutePath));
                }
            }
        } else {
            File file2 = new File(targetDir, zipEntry.getName());
            ensureInsideDir(file2, targetDir);
            // Missing parent directories are created first, so FileOutputStream can open the
            // target file.
            if (!file2.getParentFile().exists()) {
                File parentFile = file2.getParentFile();
                int i2 = FileUtils.stable;
                if (!parentFile.exists()) {
                    String absolutePath2 = parentFile.getAbsolutePath();
                    if (!parentFile.mkdirs()) {
                        Files.createDirectories(Paths.get(absolutePath2));
                    }
                }
            }
            InputStream inputStream = zipFile.getInputStream(zipEntry);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            try {
                // FileOutputStream replaces any existing file at this path.
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2));
                try {
                    // The entry is copied in 4096-byte chunks until read returns -1 at the end of
                    // the stream.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = bufferedInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    CloseUtils.closeFinally(bufferedOutputStream, e);
                    throw e;
                }
                // On success, the output is closed before the input, so written bytes are flushed
                // before the source is released.
                CloseUtils.closeFinally(bufferedOutputStream, null);
            } catch (Throwable e) {
                CloseUtils.closeFinally(bufferedInputStream, e);
                throw e;
            }
            CloseUtils.closeFinally(bufferedInputStream, null);
        }
    }

    // Rejects entries such as "../x" that would resolve outside the target directory.
    private static void ensureInsideDir(File file, String dir) throws IOException {
        // Canonical paths resolve "." and ".." before comparing. Adding the separator stops a
        // sibling such as "/out2" from counting as inside "/out", and a path equal to the
        // directory itself passes.
        String dirPath = new File(dir).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.equals(dirPath) && !filePath.startsWith(dirPath + File.separator)) {
            throw new IOException("Zip entry is outside of the target dir: " + file.getPath());
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception is thrown
        // unchanged.
        throw (T) thrown;
    }
}

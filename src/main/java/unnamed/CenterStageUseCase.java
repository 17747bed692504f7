/*
 * Groups unrelated static helpers behind one singleton. It parses a JSON number with scaling,
 * builds a not-null argument error, logs formatted text through a replaceable logger, appends a
 * headed text section to a file, tests a topic unit list for emptiness and checks whether a
 * descriptor is a companion object whose classifier id is in a fixed set. galleryData, pendingPath
 * and logger are static and shared by all callers.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit;
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnitList;
import com.vallenix.android.zebraenglish.image.data.GalleryData;
import com.bramenia.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CenterStageUseCase implements JsonValueParser, TaggedUseCase {

    @Nullable
    public static GalleryData galleryData;

    @Nullable
    public static String pendingPath;

    public static final CenterStageUseCase INSTANCE = new CenterStageUseCase();

    public static MessageLogger logger = new JsonMessageCodec();

    @Override
    public Object parseValue(JsonReader reader, float s) throws IOException {
        // Scales the number before rounding to the nearest whole number; for example, 1.4 with
        // scale 2 gives 2.8, which rounds to 3.
        return Math.round(JsonValues.readNumber(reader) * s);
    }

    @Override
    @NotNull
    public String getTag() {
        return "CenterStageUseCase";
    }

    public static void reportNullArgument(int i) {
        // Always throws. The index picks both the parameter name and the method name: 5 gives
        // "subtype" in assertSubtype, 9 gives "typeProjection" in capture, and 0 or any unlisted
        // index gives "a" in assertEqualTypes.
        throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", new Object[] { (i == 1 || i == 4) ? "b" : ((i == 5 || i == 10) ? "subtype" : ((i == 6 || i == 11) ? "supertype" : ((i == 8) ? "type" : ((i == 9) ? "typeProjection" : ((i == 2 || i == 7) ? "typeCheckingProcedure" : "a"))))), "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl", (i == 3 || i == 4) ? "assertEqualTypeConstructors" : ((i == 5 || i == 6 || i == 7) ? "assertSubtype" : ((i == 8 || i == 9) ? "capture" : ((i == 10 || i == 11) ? "noCorrespondingSupertype" : "assertEqualTypes")))}));
    }

    public static void logFormatted(String format, Object... args) {
        // logger is a mutable static, so reassigning it redirects every later call. The format
        // string is always processed, so a literal percent sign must be written as %%.
        logger.log(String.format(format, args));
    }

    public static void appendSection(String filePath, String header, String text) {
        // Returns silently when the path or header is empty or the text is null; empty text is
        // still written, as just the header block.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(header) && text != null) {
            String section = TextConcat.concat("\n\n", header, ":\n", text, "\n\n");
            RandomAccessFile file = null;
            try {
                // Mode "rws" creates the file if it is missing and writes content and metadata
                // synchronously.
                file = new RandomAccessFile(filePath, "rws");
                long length = file.length();
                long offset = 0L;
                if (length > 0L) {
                    // The whole file is mapped read-only only to scan backwards from its end for
                    // the last non-zero byte.
                    ByteBuffer buffer = file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
                    long end;
                    // Write over trailing zero bytes instead of after them
                    for (end = file.length(); end > 0L && buffer.get((int) end - 1) == 0; end -= 1L) {}
                    // For example, the bytes "abc" followed by three zero bytes give length 6 and
                    // end 3, so the section starts at offset 3. A file made only of zero bytes is
                    // written from offset 0.
                    offset = end;
                }
                file.seek(offset);
                file.write(section.getBytes("UTF-8"));
            } catch (Exception e) {
                // I/O failures are only logged under the "xcrash" tag; the caller is never told
                // that the append failed.
                Log.e("xcrash", "FileManager appendText failed", e);
            } finally {
                if (file != null) {
                    try {
                        file.close();
                    } catch (Exception ignored) {}
                }
            }
        }
    }

    /**
     * Returns true for a null list, a list whose unit list is null, or a unit list with no
     * elements.
     */
    public static final boolean isNullOrEmpty(@Nullable TopicConversationUnitList list) {
        if (list != null) {
            Collection<TopicConversationUnit> unitList = (Collection) list.getUnitList();
            if (unitList != null && !unitList.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true only when the descriptor is a companion object and the classifier from
     * DescriptorUtilsKt.f has an id in a_5. A null classifier makes the check look for null in the
     * set.
     */
    public static final boolean isMappedCompanion(@NotNull DescriptorNode descriptor) {
        if (DescriptorKinds.isCompanionObject(descriptor)) {
            LinkedHashSet mappedIds = kotlin.reflect.jvm.internal.impl.builtins.a.a_5;
            ClassifierRef owner = DescriptorUtilsKt.f(descriptor);
            if (CollectionsKt___CollectionsKt.contains(mappedIds, owner != null ? owner.getId() : null)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Copies one path to a target as a step of a file-tree copy, and always answers CONTINUE. If both
 * are directories, the target is kept as it is. Otherwise Files.copy runs, and any thrown
 * exception, checked or not, propagates unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Arrays;

import kotlin.io.path.CopyActionResult;

import org.jetbrains.annotations.NotNull;

public final class PathCopyAction implements PathCopyHandler {
    @NotNull
    public static final PathCopyAction INSTANCE = new PathCopyAction();

    @Override
    @NotNull
    public CopyActionResult copyPath(@NotNull Path source, @NotNull Path target, boolean followLinks) {
        try {
            Intrinsics.checkNotNullParameter(source, "<this>");
            Intrinsics.checkNotNullParameter(target, "target");
            // followLinks picks which link-option set governs both the source directory test and
            // the copy.
            LinkOption[] linkOptions = LinkOptionSets.nofollowLinkOptions;
            if(followLinks) {
                linkOptions = LinkOptionSets.followLinkOptions;
            }

            boolean isSourceDirectory = Files.isDirectory(source, Arrays.copyOf(linkOptions, linkOptions.length));
            // A source directory onto an existing target directory, the target tested without
            // following links, copies nothing.
            if(isSourceDirectory && Files.isDirectory(target, Arrays.copyOf(new LinkOption[]{LinkOption.NOFOLLOW_LINKS}, 1))) {
                return CopyActionResult.CONTINUE;
            }

            // No REPLACE_EXISTING option is passed, so an existing target file makes Files.copy
            // throw.
            Intrinsics.checkNotNullExpressionValue(Files.copy(source, target, Arrays.copyOf(linkOptions, linkOptions.length)), "copy(...)");
            return CopyActionResult.CONTINUE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

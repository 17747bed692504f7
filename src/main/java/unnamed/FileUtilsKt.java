/*
 * File helpers that map a region of a file into memory for reading and writing, create a file set
 * to a given length, and name a companion file ending in .download. Each method rethrows any
 * failure through sneakyThrow, checked I/O exceptions included, so callers get the original
 * exception although no throws clause is declared.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import org.jetbrains.annotations.NotNull;

public final class FileUtilsKt {
    @NotNull
    public static final MappedByteBuffer mapFileToBuffer(@NotNull File file, long position, long size) {
        try {
            Intrinsics.checkNotNullParameter(file, "<this>");
            // Mode rw creates the file if it is absent, and a READ_WRITE mapping needs a writable
            // channel.
            FileChannel channel = new RandomAccessFile(file, "rw").getChannel();
            Intrinsics.checkNotNullExpressionValue(channel, "RandomAccessFile(this, \"rw\").channel");
            MappedByteBuffer map;
            try {
                map = channel.map(FileChannel.MapMode.READ_WRITE, position, size);
            } catch (Throwable mapFailure) {
                try {
                    channel.close();
                } catch (Throwable closeFailure) {
                    // The close failure is attached as suppressed, so the mapping failure stays
                    // the one that is thrown.
                    mapFailure.addSuppressed(closeFailure);
                }
                throw mapFailure;
            }
            try {
                // The channel can be closed right after mapping, because a mapping stays valid
                // independently of the channel that created it.
                channel.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
            Intrinsics.checkNotNullExpressionValue(map, "map");
            return map;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void createFileWithSize(@NotNull File file, long length) {
        try {
            Intrinsics.checkNotNullParameter(file, "<this>");
            // The result of delete is not checked. If deletion fails, createNewFile returns false
            // and the method throws IllegalStateException.
            file.delete();
            if (file.createNewFile()) {
                try (RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw")) {
                    // setLength extends or truncates the file to exactly length bytes, and the
                    // contents of any extended part are not defined.
                    randomAccessFile.setLength(length);
                }
                return;
            }
            throw new IllegalStateException("File create failed!");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    public static final File getDownloadFile(@NotNull File file) {
        try {
            // The canonical path resolves relative parts, so a file at /data/x/../a.bin gives
            // /data/a.bin.download; an IOException here is rethrown unchanged.
            return new File(file.getCanonicalPath() + ".download");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), since the
        // method never returns.
        throw (T) thrown;
    }
}

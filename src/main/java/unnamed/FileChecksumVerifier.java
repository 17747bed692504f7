/*
 * Checks a downloaded file against a CRC value supplied by the server, logging each step through a
 * logger that createLogger builds anew on every call. It returns false only when the file is null
 * or when a local value was computed and differs. A missing server value, a checksum that cannot
 * be created, or a failed local read all count as a pass. A mismatch is also reported to the tree
 * logger as an InconsistentException.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.vallenix.android.zebra.downloadcomponent.validate.util.InconsistentException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CheckedInputStream;

import org.jetbrains.annotations.NotNull;

public final class FileChecksumVerifier {

    @NotNull
    public static final FileChecksumVerifier instance = new FileChecksumVerifier();

    public static TreeLogger.LogTree createLogger() {
        return LogFactory.createBizTree(LogFactory.instance, new OssValidatorTag(), null, 6);
    }

    @WorkerThread
    public final boolean verifyChecksum(@Nullable File file, @Nullable Long serverCrc, @Nullable String requestId) {
        TreeLogger.LogTree logger = createLogger();
        String message = new StringBuilder("file is ").append(file != null ? file.getAbsoluteFile() : null)
                .append(" serverCRC is ").append(serverCrc).append(" requestId ").append(requestId).toString();
        logger.info(message);
        if (file == null) {
            return false;
        } else if (serverCrc == null) {
            return true;
        } else {
            FileChecksum checkSum;
            try {
                checkSum = FileChecksum.forFile(file);
            } catch (IOException e) {
                createLogger().error(e);
                checkSum = null;
            } catch (Throwable e) {
                createLogger().error(e);
                checkSum = null;
            }

            // When FileChecksum.forFile fails or returns null, the file is accepted rather than
            // rejected.
            if (checkSum == null) {
                createLogger().info("checkSum is null");
                return true;
            }

            Long localCrc = null;
            try {
                FileInputStream fileStream = new FileInputStream(file);
                Long value;
                try {
                    CheckedInputStream checkedStream = new CheckedInputStream(fileStream, checkSum);
                    try {
                        // Streams are closed inner first; on failure closeFinally receives the
                        // throwable, which is rethrown to the outer catch, logged as a warning,
                        // and leaves localCrc null, so the check passes.
                        value = checkedStream.getChecksum().getValue();
                    } catch (Throwable t) {
                        LearnDataUtils.closeFinally(checkedStream, t);
                        throw t;
                    }
                    LearnDataUtils.closeFinally(checkedStream, null);
                } catch (Throwable t) {
                    LearnDataUtils.closeFinally(fileStream, t);
                    throw t;
                }
                LearnDataUtils.closeFinally(fileStream, null);
                localCrc = value;
            } catch (IOException e) {
                createLogger().warn(e);
            } catch (Throwable e) {
                createLogger().warn(e);
            }

            createLogger().info(" checkCRC: localCrc " + localCrc + " serverCrc " + serverCrc + " requestId " + requestId);
            // Defaulted to empty so the InconsistentException never gets a null id.
            if (requestId == null) {
                requestId = "";
            }

            // Long.equals compares values: local 123 with server 123 passes, local 123 with server
            // 456 fails, and a null local value passes.
            if (localCrc != null && !localCrc.equals(serverCrc)) {
                TreeLogger.tree.error(new InconsistentException(localCrc, serverCrc, requestId));
                return false;
            } else {
                return true;
            }
        }
    }
}

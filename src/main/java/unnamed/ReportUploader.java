package unnamed;

import java.util.ArrayList;

/**
 * Sends a batch of encoded report records (each a byte[]) to the report server.
 */
public interface ReportUploader {
    UploadResult upload(ArrayList list);
}

/*
 * A Runnable that, when run, passes its stored event type and message unchanged to
 * DataUploader.upload.
 */
package unnamed;

import com.vallenix.engine.common.util.DataUploader;

public final class DataUploadTask implements Runnable {
    public final int eventType;
    public final String message;

    public DataUploadTask(String str, int i) {
        this.message = str;
        this.eventType = i;
    }

    public void run() {
        DataUploader.upload(this.eventType, this.message);
    }
}

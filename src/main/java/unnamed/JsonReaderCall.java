/*
 * Defers JsonReaderLoader.load on the stored reader and key until call runs, and any exception
 * from the load propagates out of call.
 */
package unnamed;

import android.util.JsonReader;

import java.util.concurrent.Callable;

public final class JsonReaderCall implements Callable {
    public final JsonReader reader;
    public final String key;

    public JsonReaderCall(JsonReader reader, String key) {
        this.reader = reader;
        this.key = key;
    }

    @Override
    public final Object call() throws Exception {
        return JsonReaderLoader.load(this.reader, this.key);
    }
}

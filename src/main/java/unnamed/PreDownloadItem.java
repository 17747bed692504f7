/*
 * Pre-download record with a sequence id, timestamp, URL, product id, network value and string
 * extensions. It is built either from values or from a JSONObject.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreDownloadItem {
    /**
     * Maps each extension key to its value as a string; the field is final but the map itself can
     * still change.
     */
    public final HashMap extensions = new HashMap();
    public final int productId;
    public final long seqId;
    public final String url;
    public final int net;
    /**
     * The only field that can change after construction.
     */
    public long timestamp;

    public PreDownloadItem(long seqId, long timestamp, String url, int productId, int net) {
        this.productId = productId;
        this.seqId = seqId;
        this.url = url;
        this.net = net;
        this.timestamp = timestamp;
    }

    public PreDownloadItem(JSONObject json) throws JSONException {
        // getInt and getLong throw JSONException when productId, timestamp, seqId or net is
        // missing or not numeric.
        this.productId = json.getInt("productId");
        this.timestamp = json.getLong("timestamp");
        this.seqId = json.getLong("seqId");
        // The url is read with optString, so a missing url does not throw.
        this.url = json.optString("url");
        this.net = json.getInt("net");
        // The extensions object is required, and each of its values is stored through optString as
        // a string.
        JSONObject extensionsJson = json.getJSONObject("extensions");
        Iterator<String> iterator = extensionsJson.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            this.extensions.put(key, extensionsJson.optString(key));
        }
    }
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** One record of the old Frog client, as kept in its store: {"header": {...}, "entry": {...}}. */
public final class FrogRecord {
    public final FrogHeaderKey header;
    public final PreDownloadItem entry;

    public FrogRecord(JSONObject json) throws JSONException {
        this.header = new FrogHeaderKey(json.getJSONObject("header"));
        this.entry = new PreDownloadItem(json.getJSONObject("entry"));
    }
}

/*
 * Declares building a FrogRecord request from a path and a payload, and serializing to JSON.
 */
package unnamed;

import org.json.JSONException;

public interface JsonPayloadFactory {
    FrogRecord createRequest(String path, String payload);

    String toJson() throws JSONException;
}

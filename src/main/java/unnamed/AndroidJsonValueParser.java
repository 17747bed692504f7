/*
 * Contract for reading one value of type V from an Android JsonReader, given a float scale.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public interface AndroidJsonValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}

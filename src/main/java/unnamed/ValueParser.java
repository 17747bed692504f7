/*
 * Parses one value of type V from JSON, given a scale factor.
 */
package unnamed;

import com.bramenia.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
    V parseValue(JsonReader reader, float scale) throws IOException;
}

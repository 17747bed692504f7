/*
 * Precompiled JsonReader key sets, so keys are matched by their index in each set while parsing.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class JsonFieldNames {

    public static final JsonReader.Options keyA = JsonReader.Options.of("a");
    public static final JsonReader.Options keyList = JsonReader.Options.of("fc", "sc", "sw", "t");
}

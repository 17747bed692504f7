package unnamed;

import com.bramenia.lottie.parser.moshi.JsonReader;

/**
 * Both name lists are built once at class load and then shared.
 */
public final class JsonFieldNames {

    public static final JsonReader.a keyA = JsonReader.a.a("a");
    public static final JsonReader.a keyList =  JsonReader.a.a("fc", "sc", "sw", "t");
}

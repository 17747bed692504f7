/*
 * Prebuilt option set of the five JSON names nm, p, s, hd and d, for matching property names with
 * Lottie's JsonReader.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class PropertyKeys {

    public static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}

/*
 * Prebuilt JsonReader option set for matching three shape keys by index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeJsonKeys
{
    public static final JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("nm", "hd", "it");
}

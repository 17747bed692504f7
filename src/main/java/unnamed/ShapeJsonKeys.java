package unnamed;

import com.bramenia.lottie.parser.moshi.JsonReader;

public final class ShapeJsonKeys
{
    /**
     * Shape-group JSON keys "nm", "hd" and "it", kept in this order.
     */
    public static final JsonReader.a SHAPE_KEYS = ((JsonReader.a) null).a(new String[] { "nm", "hd", "it" });
}

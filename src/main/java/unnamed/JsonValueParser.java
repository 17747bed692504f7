/*
 * Reads points, floats, point lists and colors from an Android JsonReader, and accepts several
 * JSON shapes for each value. readPoint takes an array, a bare run of numbers or an x/y object,
 * and multiplies both coordinates by the scale argument. readPoints applies readPoint to each
 * nested array, and the object form reads each coordinate through readFloat. The bare-number form
 * leaves its enclosing array open for the caller to close.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.util.ArrayList;

public final class JsonValueParser {
    // JsonToken ordinals: 0 = BEGIN_ARRAY, 2 = BEGIN_OBJECT, 6 = NUMBER
    public static PointF readPoint(JsonReader reader, float f) throws IOException {
        int ordinal = reader.peek().ordinal();
        // Array form: the first two numbers are x and y, and any further entries are skipped
        // before the array is closed, so [1, 2, 9] with scale 2 yields (2, 4).
        if (ordinal == 0) {
            reader.beginArray();
            float nextDouble = (float) reader.nextDouble();
            float nextDouble2 = (float) reader.nextDouble();
            while (reader.peek() != JsonToken.END_ARRAY) {
                reader.skipValue();
            }
            reader.endArray();
            return new PointF(nextDouble * f, nextDouble2 * f);
        } else if (ordinal == 6) {
            // Number form reads two values and skips the rest of the enclosing array without
            // closing it. readPoints opens and closes that array itself.
            float nextDouble3 = (float) reader.nextDouble();
            float nextDouble4 = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return new PointF(nextDouble3 * f, nextDouble4 * f);
        } else if (ordinal == 2) {
            reader.beginObject();
            float f2 = 0.0f;
            float f3 = 0.0f;
            while (reader.hasNext()) {
                String nextName = reader.nextName();
                char c = '\uffff';
                switch (nextName.hashCode()) {
                    case 120:
                        if (nextName.equals("x")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 121:
                        if (nextName.equals("y")) {
                            c = 1;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        f2 = readFloat(reader);
                        break;
                    case 1:
                        f3 = readFloat(reader);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            return new PointF(f2 * f, f3 * f);
        } else {
            // peek() does not consume the token, so the message names the offending token type,
            // for example STRING.
            throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static float readFloat(JsonReader reader) throws IOException {
        int ordinal = reader.peek().ordinal();
        if (ordinal == 0) {
            reader.beginArray();
            float nextDouble = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return nextDouble;
        } else if (ordinal == 6) {
            return (float) reader.nextDouble();
        } else {
            throw new IllegalArgumentException("Unknown value for token of type " + reader.peek());
        }
    }

    @ColorInt
    public static int readColor(JsonReader reader) throws IOException {
        reader.beginArray();
        // Components are scaled by 255 and truncated: [1, 0.5, 0] gives red 255, green 127 and
        // blue 0, with alpha always 255.
        int nextDouble = (int) (reader.nextDouble() * 255.0d);
        int nextDouble2 = (int) (reader.nextDouble() * 255.0d);
        int nextDouble3 = (int) (reader.nextDouble() * 255.0d);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, nextDouble, nextDouble2, nextDouble3);
    }

    public static ArrayList readPoints(JsonReader reader, float f) throws IOException {
        ArrayList arrayList = new ArrayList();
        reader.beginArray();
        // Stops at the first element that is not an array. endArray then expects the outer array
        // to be finished.
        while (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            arrayList.add(readPoint(reader, f));
            reader.endArray();
        }
        reader.endArray();
        return arrayList;
    }
}

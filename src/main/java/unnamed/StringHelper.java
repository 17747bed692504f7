/*
 * Groups static string and builder helpers with two interface callbacks. isIncluded delegates to
 * the containsAll strategy from TextInclusionStrategy's companion. The helpers that take a
 * StringBuilder append to the caller's builder and return its whole text, not just the part they
 * added.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.text.TextInclusionStrategy;

import com.vallenix.android.zebraenglish.web.ZebraChannelWebAppActivity;
import com.zensazo.android.common.frog.data.FrogData;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StringHelper implements TextInclusionStrategy, FrogDataHandler
{
    /**
     * Writes the boolean under the given name into the passed sequence, but returns
     * inspectorInfo's properties rather than the sequence it wrote to.
     */
    public static ValueElementSequence appendProperty(boolean a, ValueElementSequence valueElementSequence, String string, InspectorInfo inspectorInfo) {
        valueElementSequence.set(string, a);
        return inspectorInfo.getProperties();
    }

    public static String concat(String string, String string2) {
        return new StringBuilder(string).append(string2).toString();
    }

    /**
     * Example: a builder holding "w=" with 1.5f and 'x' returns "w=1.5x".
     */
    public static String appendFloatAndChar(StringBuilder builder, float f, char c) {
        builder.append(f);
        builder.append(c);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String string, String string2, String string3) {
        builder.append(string);
        builder.append(string2);
        builder.append(string3);
        return builder.toString();
    }

    /**
     * Returns the builder rather than a string, so callers can keep appending.
     */
    public static StringBuilder concatToBuilder(String string, String string2) {
        return new StringBuilder().append(string).append(string2);
    }

    /**
     * The formatted current time comes first, then the string, with no separator between them.
     */
    public static void appendTimestamp(SimpleDateFormat simpleDateFormat, StringBuilder builder, String string) {
        builder.append(simpleDateFormat.format(new Date()));
        builder.append(string);
    }

    @Override
    public void onEvent(FrogData data) {
        // Only reads the activity's static field
        int i = ZebraChannelWebAppActivity.defaultMode;
    }

    @Override
    public boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.getContainsAll().isIncluded(rect, rect2);
    }
}

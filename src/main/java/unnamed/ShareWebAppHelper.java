/*
 * Small static builders for concatenated strings and messages, one that logs an exception message,
 * and one that throws an IllegalStateException. The class also fills three callback roles. As an
 * ExoPlayer consumer it tells a DRM event dispatcher that keys were loaded. As a tag provider it
 * returns the share web app tag, and as a visual transformation it returns
 * VisualTransformation.Companion.a.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.runtime.PreconditionsKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Consumer;
import com.huawei.hms.support.log.HMSLog;

public final class ShareWebAppHelper implements Consumer, BizTag, VisualTransformation {

    public static String concatUri(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static StringBuilder buildMessage(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    /**
     * Appends the parts in argument order with the index in the middle; for example, item, [, key,
     * 3 and ] give item[key3].
     */
    public static StringBuilder buildIndexedMessage(String first, String second, String third, int index, String suffix) {
        return new StringBuilder(first).append(second).append(third).append(index).append(suffix);
    }

    /**
     * Appends the exception message before logging at error level with the given tag. A null
     * message is appended as the text null, and the builder stays changed after the call.
     */
    public static void logErrorMessage(Exception exception, StringBuilder messageBuilder, String tag) {
        messageBuilder.append(exception.getMessage());
        HMSLog.e(tag, messageBuilder.toString());
    }

    /**
     * Appends the value and the three strings in order, then throws an IllegalStateException
     * carrying the combined text.
     */
    public static void throwWithDetails(StringBuilder messageBuilder, int value, String first, String second, String third) {
        messageBuilder.append(value);
        messageBuilder.append(first);
        messageBuilder.append(second);
        messageBuilder.append(third);
        PreconditionsKt.throwIllegalStateException(messageBuilder.toString());
    }

    @Override
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysLoaded();
    }

    @Override
    public final String getTag() {
        int i = GeneralShareWebAppActivity.CLASS_INIT;
        return "ShareWebAppActivity";
    }

    @Override
    public final TransformedText filter(AnnotatedString annotatedString) {
        // Passes the text straight through to the companion's a method without changing it here.
        return VisualTransformation.Companion.a(annotatedString);
    }
}

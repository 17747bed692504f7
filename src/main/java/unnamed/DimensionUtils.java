/*
 * Converts between dp and pixels with the application's display density, and reads dimension and
 * text style resources. Most methods are aliases that forward to dpToPx or toPixels, so a change
 * to those two reaches all of them. Density is read from the resources on every call rather than
 * cached.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.zebra.android.common.util.DeviceUtils;

/** Converts dp to pixels on the app's screen and applies dimension and text style resources. */
public final class DimensionUtils {
    public static float defaultDimension = 0f;

    private DimensionUtils() {
    }

    private static float density() {
        return AppContext.getApplication().getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Math.round rounds halves upward. At density 2.75, 10 dp is 27.5 and returns 28, while
        // -10 dp gives -27.5 and returns -27.
        return Math.round(dp * density());
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp(int dp) {
        return dpToPx((float) dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return dpToPx((float) dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    public static int floatDpToPx(float dp) {
        return dpToPx(dp);
    }

    public static float dpToPxF(float dp) {
        // Returns unrounded pixels for callers that need fractions. At density 2.75, 10 dp gives
        // 27.5.
        return dp * density();
    }

    public static float pxToDp(float px) {
        // This is the unrounded inverse of dpToPxF. At density 2.75, 55 px gives 20 dp.
        return px / density();
    }

    public static float pxToDp(int px) {
        return px / density();
    }

    /** The dimension resource in whole pixels. */
    public static int toPixels(int dimenRes) {
        // getDimensionPixelSize rounds the value and turns any nonzero size into at least 1 px.
        // getDimension below returns the raw float instead.
        return AppContext.getApplication().getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPx(int dimenRes) {
        return toPixels(dimenRes);
    }

    public static int getPixelSize(int dimenRes) {
        return toPixels(dimenRes);
    }

    public static int getSizeInPx(int dimenRes) {
        return toPixels(dimenRes);
    }

    public static float getDimension(int dimenRes) {
        return AppContext.getApplication().getResources().getDimension(dimenRes);
    }

    /** Sets the text size to the dimension resource. */
    public static void setTextSize(TextView view, int dimenRes) {
        // COMPLEX_UNIT_PX keeps the resource's pixel value from being scaled again as sp. The
        // value is read through the view's own resources.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(dimenRes));
    }

    public static void setTextSizeRes(TextView view, int dimenRes) {
        setTextSize(view, dimenRes);
    }

    /** Applies the text appearance style resource. */
    public static void setTextStyle(TextView view, int styleRes) {
        TextViewCompat.setTextAppearance(view, styleRes);
    }

    public static boolean isTablet(Context context) {
        // The context is ignored; the answer comes from the common DeviceUtils.isPad.
        return DeviceUtils.isPad();
    }

    /** Whether both are usable target sizes: positive, or the original size. */
    public static boolean isValidDimensions(int width, int height) {
        return com.bumptech.glide.util.Util.isValidDimensions(width, height);
    }
}

/*
 * Styles a ZButton from a ZButtonStyle value and loads drawables without throwing. applyStyle
 * first writes shared defaults (the theme's main text color, text size, icon tint, icon margin and
 * a left icon) and then the properties of the chosen style. Properties a style does not name keep
 * whatever value the button already had, so restyling is not a full reset. Composite styles call
 * applyStyle again with MAIN and WRAP, and since each call rewrites the defaults, whatever is
 * written after those calls wins.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.zebra.android.lib.zebraUi.ThemeManager;
import com.zebra.android.ui.button.ZButton;
import com.zebra.android.ui.util.IconPosition;
import com.zebra.android.ui.util.ZButtonStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ZButtonStyles {

    /**
     * Catches any Throwable, such as Resources.NotFoundException for a bad id, and returns null
     * instead.
     */
    @Nullable
    public static final Drawable getDrawableOrNull(@NotNull Context context, @DrawableRes int i) {
        try {
            return context.getDrawable(i);
        } catch (Throwable th) {
            return null;
        }
    }

    public static final void applyStyle(@NotNull ZButton zButton, @NotNull ZButtonStyle zButtonStyle) {
        Intrinsics.checkNotNullParameter(zButton, "<this>");
        Intrinsics.checkNotNullParameter(zButtonStyle, "style");
        // These defaults run on every call, nested ones included, so a case that wants a different
        // value must set it after this point.
        zButton.setTextColorRes(ThemeManager.getInstance().getZButtonTheme().getMainStyle().textColorRes);
        zButton.setTextSizeRes(TextStyleRes.z_button_16);
        zButton.setIconTintRes(R.color.z_button_bg_8);
        zButton.setIconMarginRes(TextStyleRes.z_button_4);
        zButton.setIconPosition(IconPosition.ICON_LEFT);
        // An enum value without a case here gets only the shared defaults.
        switch (zButtonStyle) {
            // MAIN takes its text color, background, disabled background and shadow color from the
            // theme's main style as it is at call time.
            case MAIN :
                zButton.setHeightRes(TextStyleRes.z_button_48);
                zButton.setBgDrawableRes(ThemeManager.getInstance().getZButtonTheme().getMainStyle().bgDrawableRes);
                zButton.setBgDisabledDrawableRes(ThemeManager.getInstance().getZButtonTheme().getMainStyle().bgDisabledDrawableRes);
                zButton.setMaskAlphaRes(TextStyleRes.z_button_main_mask_alpha);
                zButton.setMaskBgDrawableRes(DialogButtonDrawables.z_button_main_mask_bg);
                zButton.setShadowRadiusInPx(zButton.getResources().getDimensionPixelSize(TextStyleRes.z_button_24));
                zButton.setShadowColor(zButton.getResources().getColor(ThemeManager.getInstance().getZButtonTheme().getMainStyle().shadowColorRes));
                break;
            case SECOND :
                zButton.setHeightRes(TextStyleRes.z_button_48);
                // SECOND replaces the default text color with the theme's second style and also
                // sets a disabled text color, which MAIN does not set.
                zButton.setTextColorRes(ThemeManager.getInstance().getZButtonTheme().getSecondStyle().textColorRes);
                zButton.setTextColorDisabledRes(ThemeManager.getInstance().getZButtonTheme().getSecondStyle().textColorDisabledRes);
                zButton.setBgDrawableRes(ThemeManager.getInstance().getZButtonTheme().getSecondStyle().bgDrawableRes);
                zButton.setBgDisabledDrawableRes(ThemeManager.getInstance().getZButtonTheme().getSecondStyle().bgDisabledDrawableRes);
                zButton.setMaskAlphaRes(TextStyleRes.z_button_second_mask_alpha);
                zButton.setMaskBgDrawableRes(DialogButtonDrawables.z_button_second_mask_bg);
                zButton.setShadowRadiusInPx(zButton.getResources().getDimensionPixelSize(TextStyleRes.z_button_24));
                zButton.setShadowColor(zButton.getResources().getColor(ThemeManager.getInstance().getZButtonTheme().getSecondStyle().shadowColorRes));
                break;
            // INACTIVE and WARN set fixed colors and drawables but no disabled background or
            // shadow, so those keep their earlier values.
            case INACTIVE :
                zButton.setHeightRes(TextStyleRes.z_button_48);
                zButton.setTextColorRes(R.color.z_button_4);
                zButton.setBgDrawableRes(DialogButtonDrawables.z_button_inactive_bg_normal);
                zButton.setMaskAlphaRes(TextStyleRes.z_button_inactive_mask_alpha);
                zButton.setMaskBgDrawableRes(DialogButtonDrawables.z_button_inactive_mask_bg);
                break;
            case WARN :
                zButton.setHeightRes(TextStyleRes.z_button_48);
                zButton.setTextColorRes(R.color.z_button_5);
                zButton.setBgDrawableRes(DialogButtonDrawables.z_button_warn_bg_normal);
                zButton.setMaskAlphaRes(TextStyleRes.z_button_warn_mask_alpha);
                zButton.setMaskBgDrawableRes(DialogButtonDrawables.z_button_warn_mask_bg);
                break;
            // TEXT changes only the height; the three text-color styles below leave the height
            // untouched.
            case TEXT :
                zButton.setHeightRes(TextStyleRes.z_button_22);
                break;
            case GREEN_TEXT :
                zButton.setTextColorRes(R.color.z_button_green);
                break;
            case BLUE_TEXT :
                zButton.setTextColorRes(R.color.z_button_blue);
                break;
            case GRAY_TEXT :
                zButton.setTextColorRes(R.color.z_button_gray);
                break;
            case WRAP :
                // -2 matches ViewGroup.LayoutParams.WRAP_CONTENT and is passed where a resource id
                // would go; WRAP changes nothing else beyond the defaults.
                zButton.setWidthRes(-2);
                break;
            case SMALL_WRAP :
                // Order matters. MAIN sets the height, background and shadow. The WRAP call
                // rewrites the shared defaults and the width. The lines below then replace the
                // height, text size and horizontal padding, which are the only values where SMALL,
                // MIDDLE and LARGE differ.
                applyStyle(zButton, ZButtonStyle.MAIN);
                applyStyle(zButton, ZButtonStyle.WRAP);
                zButton.setHeightRes(TextStyleRes.z_button_28);
                zButton.setTextSizeRes(TextStyleRes.z_button_14);
                zButton.setTextHPaddingRes(TextStyleRes.z_button_12);
                break;
            case MIDDLE_WRAP :
                applyStyle(zButton, ZButtonStyle.MAIN);
                applyStyle(zButton, ZButtonStyle.WRAP);
                zButton.setHeightRes(TextStyleRes.z_button_36);
                zButton.setTextSizeRes(TextStyleRes.z_button_14);
                zButton.setTextHPaddingRes(TextStyleRes.z_button_20);
                break;
            case LARGE_WRAP :
                applyStyle(zButton, ZButtonStyle.MAIN);
                applyStyle(zButton, ZButtonStyle.WRAP);
                zButton.setHeightRes(TextStyleRes.z_button_48);
                zButton.setTextSizeRes(TextStyleRes.z_button_16);
                zButton.setTextHPaddingRes(TextStyleRes.z_button_24);
                break;
            case MAIN_ICON :
                // This tint replaces the shared default tint that the nested MAIN call wrote.
                applyStyle(zButton, ZButtonStyle.MAIN);
                zButton.setIconTintRes(R.color.z_button_bg_10);
                break;
            case MAIN_LOADING :
                applyStyle(zButton, ZButtonStyle.MAIN);
                // Sets a Lottie animation resource as the icon on top of the MAIN look.
                zButton.setIconLottieRes(LessonLayouts.view_z_button_loading);
                break;
        }
    }
}

package com.zensazo.android.common.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Applies themed resources to views. The app ships one theme (currentTheme "default"), so each
 * resource id resolves through ThemeResources.getThemedId to itself.
 */
public final class ThemePlugin {
    private static final ThemePlugin INSTANCE = new ThemePlugin();

    public String currentTheme = ThemeResources.DEFAULT_THEME;

    public static ThemePlugin getInstance() {
        return INSTANCE;
    }

    private int themed(View view, String type, int id) {
        return ThemeResources.getThemedId(view.getContext(), currentTheme, type, id);
    }

    public void applyBackground(int drawableId, View view) {
        view.setBackgroundResource(themed(view, "drawable", drawableId));
    }

    public void applyBackgroundDrawable(int drawableId, View view) {
        applyBackground(drawableId, view);
    }

    public void applyBackgroundColor(int colorId, View view) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), themed(view, "color", colorId)));
    }

    /** An image view shows the drawable, any other view takes it as its background. */
    public void applyDrawable(int drawableId, View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(themed(view, "drawable", drawableId));
        } else {
            applyBackground(drawableId, view);
        }
    }

    /** Through the platform, which reads selector colours (the compat reader wants android:lStar, which these framework resources lack). */
    public void applyTextColor(TextView view, int colorId) {
        view.setTextColor(view.getContext().getColorStateList(themed(view, "color", colorId)));
    }
}

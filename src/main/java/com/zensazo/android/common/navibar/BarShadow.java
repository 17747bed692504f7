/*
 * View that shows the navigation bar shadow drawable supplied by the theme plugin, applied from
 * every constructor. Through Dismissable it reports that it can be dismissed exactly when the
 * context is in night mode.
 */
package com.zensazo.android.common.navibar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zensazo.android.common.theme.ThemePlugin;
import com.zensazo.android.common.theme.ThemeResources;

import unnamed.Dismissable;
import unnamed.ThemeRes;

public class BarShadow extends View implements Dismissable
{

    public BarShadow(Context context) {
        super(context);
        applyTheme();
    }

    public BarShadow(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme();
    }

    public BarShadow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTheme();
    }

    @Override
    public final void applyTheme() {
        getThemePlugin().applyDrawable(ThemeRes.ytknavibar_shadow, this);
    }

    @Override
    public final boolean canDismiss() {
        // True only when ThemeResources says the context is in night mode.
        return ThemeResources.isNightMode(getContext());
    }

    /**
     * Overridable hook, but the constructors call applyTheme, so a subclass override runs before
     * that subclass's fields are initialised.
     */
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}

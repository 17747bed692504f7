/*
 * Every constructor ends in init, so the hooks run once from within the base constructor, before a
 * subclass's own field initializers; overrides must not rely on those fields. canDismiss reports
 * night mode and getThemePlugin returns the shared plugin.
 */
package com.zensazo.android.common.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zensazo.android.common.theme.ThemePlugin;
import com.zensazo.android.common.theme.ThemeResources;

import unnamed.Dismissable;

/**
 * A RelativeLayout that builds itself on construction: readAttributes, then inflateViews, then
 * applyTheme, each a hook for subclasses.
 */
public class YtkRelativeLayout extends RelativeLayout implements Dismissable {

    public YtkRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public YtkRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public YtkRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Attributes are read before inflation so the views can use them; theming comes last, once the
     * views exist.
     */
    private void init(Context context, AttributeSet attrs) {
        readAttributes(attrs);
        inflateViews(context, LayoutInflater.from(context), attrs);
        applyTheme();
    }

    public void readAttributes(AttributeSet attrs) {
    }

    public void inflateViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public boolean canDismiss() {
        // True only while the shared plugin's theme is "night".
        return ThemeResources.isNightMode(getContext());
    }

    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }
}

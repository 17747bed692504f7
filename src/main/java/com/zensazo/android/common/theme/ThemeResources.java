package com.zensazo.android.common.theme;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import unnamed.Dismissable;

/** Resolves resources for a theme and re-applies the theme to a view tree. */
public final class ThemeResources {
    public static final String DEFAULT_THEME = "default";

    /** The resource that theme names for the given one: "name_theme" where it exists, else the given one. */
    public static int getThemedId(Context context, String theme, String type, int id) {
        if (theme == null || DEFAULT_THEME.equals(theme)) {
            return id;
        }
        String name = context.getResources().getResourceEntryName(id) + "_" + theme;
        int themed = context.getResources().getIdentifier(name, type, context.getPackageName());
        return themed != 0 ? themed : id;
    }

    public static boolean isNightMode(Context context) {
        return "night".equals(ThemePlugin.getInstance().currentTheme);
    }

    /** Calls applyTheme on every themed view under root, root included. */
    public static void applyTheme(Context context, View root) {
        if (root instanceof Dismissable) {
            ((Dismissable) root).applyTheme();
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTheme(context, group.getChildAt(i));
            }
        }
    }
}

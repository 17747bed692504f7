package com.zebra.curry.resources;

import java.util.Locale;

import unnamed.AppContext;

/**
 * The app's strings in the user's language, and the languages the app works with: the user's
 * (from the device) and the course's (English).
 */
public final class LangUtils {
    /** The app's own language. */
    public static final String defaultLanguage = Locale.SIMPLIFIED_CHINESE.getLanguage();

    private LangUtils() {
    }

    /** The string resource, formatted with args when there are any (digits stay ASCII). */
    public static String getString(int resId, Object... args) {
        String text = AppContext.getApplication().getString(resId);
        return args == null || args.length == 0 ? text : String.format(Locale.ENGLISH, text, args);
    }

    public static String f(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.ENGLISH, format, args);
    }

    public static Locale getCurrentLocale() {
        return AppContext.getApplication().getResources().getConfiguration().getLocales().get(0);
    }

    public static String getLanguage() {
        return getCurrentLocale().getLanguage();
    }

    public static String getCountry() {
        return getCurrentLocale().getCountry();
    }

    public static String getRegion() {
        return getCurrentLocale().getCountry();
    }

    /** The language the courses teach. */
    public static String getCourseLanguage() {
        return Locale.ENGLISH.getLanguage();
    }
}

/*
 * Declares locale-dependent formatting: short, long and time SimpleDateFormat getters,
 * string-resource formatting with arguments, and lookups of country code, time zone id and
 * language, all annotated not null.
 */
package unnamed;

import androidx.annotation.StringRes;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public interface LocaleProvider {
    @NotNull
    SimpleDateFormat getDateFormatShort();

    @NotNull
    String getFormattedString(@StringRes int stringRes, @NotNull Object... args);

    @NotNull
    SimpleDateFormat getDateFormatLong();

    @NotNull
    SimpleDateFormat getDateFormatTime();

    @NotNull
    String getCountryCode();

    @NotNull
    String getTimeZoneId();

    @NotNull
    String getLanguage();
}

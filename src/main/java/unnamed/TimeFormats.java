/*
 * Shared formatter for 24-hour times such as 14:05:09, using the default locale and time zone.
 */
package unnamed;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.NotNull;

public final class TimeFormats {
    @NotNull
    public static final SimpleDateFormat TIME = new SimpleDateFormat("HH:mm:ss");
}

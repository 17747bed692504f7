package unnamed;

import io.sentry.vendor.gson.internal.bind.util.a;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

/** Util methods for create/parse/convert {@link Date} using ISO format */
@ApiStatus.Internal
public final class IsoDateUtils {

  public static @NotNull Date now() {
    return Calendar.getInstance(a.a).getTime();
  }

  public static @NotNull Date fromMillis(final long timeInMilliSeconds) {
    final Calendar calendar = Calendar.getInstance(a.a);
    calendar.setTimeInMillis(timeInMilliSeconds);
    return calendar.getTime();
  }

  /**
   * Parses ISO date-time string
   *
   * @param isoTimestamp ISO date-time string
   * @return Date
   * @throws IllegalArgumentException if {@code isoTimestamp} is not ISO format
   */
  public static @NotNull Date parseIsoTimestamp(@NotNull final String isoTimestamp)
      throws IllegalArgumentException {
    try {
      // Parsing starts at index 0; a ParseException is rethrown as IllegalArgumentException.
      return a.c(isoTimestamp, new ParsePosition(0));

    } catch (ParseException e) {
      throw new IllegalArgumentException("timestamp is not ISO format " + isoTimestamp);
    }
  }

  /**
   * Parses a timestamp given in seconds, kept to millisecond precision.
   *
   * @param isoTimestamp The timestamp string to parse.
   * @return A Date object representing the parsed timestamp.
   * @throws IllegalArgumentException if {@code isoTimestamp} is not a number
   */
  public static @NotNull Date parseMillisTimestamp(@NotNull final String isoTimestamp)
      throws IllegalArgumentException {
    try {
      // Seconds are cut toward zero to three decimals, then shifted to milliseconds. For example,
      // "1.23456" gives 1234 and "-1.2349" gives -1234. An empty or non-numeric string throws.
      return fromMillis(
          new BigDecimal(isoTimestamp).setScale(3, RoundingMode.DOWN).movePointRight(3).longValue());

    } catch (NumberFormatException e) {
      throw new IllegalArgumentException("timestamp is not millis format " + isoTimestamp);
    }
  }

  /**
   * Format {@code date} to ISO format.
   *
   * @return {@code date} in ISO format
   */
  public static @NotNull String formatIsoTimestamp(final @NotNull Date date) {
    final TimeZone timeZone = a.a;
    final Calendar calendar = new GregorianCalendar(timeZone, Locale.US);
    calendar.setTime(date);

    // room for "Z" or for a "+hh:mm" offset
    final int offsetLength = timeZone.getRawOffset() == 0 ? 1 : 6;
    // 23 characters fit "yyyy-MM-ddTHH:mm:ss.SSS". The capacity is only a starting size, so a
    // longer suffix still fits.
    final StringBuilder builder = new StringBuilder(23 + offsetLength);
    a.b(builder, calendar.get(Calendar.YEAR), 4);
    builder.append('-');
    // Calendar months start at 0.
    a.b(builder, calendar.get(Calendar.MONTH) + 1, 2);
    builder.append('-');
    a.b(builder, calendar.get(Calendar.DAY_OF_MONTH), 2);
    builder.append('T');
    a.b(builder, calendar.get(Calendar.HOUR_OF_DAY), 2);
    builder.append(':');
    a.b(builder, calendar.get(Calendar.MINUTE), 2);
    builder.append(':');
    a.b(builder, calendar.get(Calendar.SECOND), 2);
    builder.append('.');
    a.b(builder, calendar.get(Calendar.MILLISECOND), 3);

    // Offset at this instant, so daylight saving is included, unlike the raw offset used for
    // sizing.
    final int offset = timeZone.getOffset(calendar.getTimeInMillis());
    if (offset != 0) {
      // For example, -19800000 ms gives -330 minutes, written as "-05:30". abs keeps the sign only
      // in the prefix.
      final int offsetMinutes = offset / 60000;
      final int hourOffset = Math.abs(offsetMinutes / 60);
      final int minuteOffset = Math.abs(offsetMinutes % 60);
      builder.append(offset >= 0 ? '+' : '-');
      a.b(builder, hourOffset, 2);
      builder.append(':');
      a.b(builder, minuteOffset, 2);
    } else {
      builder.append('Z');
    }
    return builder.toString();
  }
}

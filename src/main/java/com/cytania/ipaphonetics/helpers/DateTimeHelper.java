/*
 * Formats date-times that arrive from the server for display. Each value is read as UTC, shifted
 * to the device's default zone, then formatted with either a short or a long pattern. A null input
 * returns the caller's default unchanged.
 */
package com.cytania.ipaphonetics.helpers;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public class DateTimeHelper {
    /**
     * Two-digit year, abbreviated month name and a 24-hour clock without seconds; the month text
     * follows the default locale.
     */
    private static final String DATE_TIME_SHORT_FORMAT = "yy-MMM-dd HH:mm";
    /**
     * Four-digit year and seconds added; used by the long formatter and exposed through
     * getDefaultDateTimeFormatter.
     */
    private static final String DEFAULT_TIME_FORMAT = "yyyy-MMM-dd HH:mm:ss";


    /**
     * A new formatter is built on every call.
     */
    private static DateTimeFormatter getDateTimeShortFormatter() {
        return DateTimeFormatter.ofPattern(DATE_TIME_SHORT_FORMAT);
    }

    public static DateTimeFormatter getDefaultDateTimeFormatter() {
        return DateTimeFormatter.ofPattern(DEFAULT_TIME_FORMAT);
    }

    /**
     * For example, on a device in UTC+7 a server value of 10:00 becomes 17:00, and a value late in
     * the evening can move to the next day.
     */
    private static LocalDateTime serverTimeToLocalTime(LocalDateTime serverTime) {
        // Get the system's default time zone
        ZoneId systemZone = ZoneId.systemDefault();

        // we assume the server time is in UTC
        ZonedDateTime utcTime = serverTime.atZone(ZoneId.of("UTC"));

        // Convert to the system's default time zone
        ZonedDateTime convertedTime = utcTime.withZoneSameInstant(systemZone);

        // Get the LocalDateTime object from the ZonedDateTime
        LocalDateTime localDateTime = convertedTime.toLocalDateTime();

        return localDateTime;
    }

    /**
     * A null input skips conversion, and defaultValue is returned as given, even if it is null.
     */
    public static String localDateTimeShortString(LocalDateTime dateTime, String defaultValue) {
        if (dateTime == null) {
            return defaultValue;
        }

        return serverTimeToLocalTime(dateTime).format(getDateTimeShortFormatter());
    }

    /**
     * Same flow as the short variant, using the long pattern.
     */
    public static String localDateTimeToDefaultString(LocalDateTime dateTime, String defaultValue) {
        if (dateTime == null) {
            return defaultValue;
        }

        return serverTimeToLocalTime(dateTime).format(getDefaultDateTimeFormatter());
    }
}

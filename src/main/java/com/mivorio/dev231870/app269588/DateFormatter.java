/*
 * Turns feed dates into one UTC text form that sorts chronologically. normalize picks the ISO or
 * RFC pattern list by whether the text starts with a yyyy-MM-dd date, and rewrites the text to
 * suit those patterns. It then tries each pattern strictly, in order, and formats the first match.
 */
package com.mivorio.dev231870.app269588;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as UTC text that sorts the way the dates compare, to the millisecond, e.g.
 * "2026-12-16 03:30:00.000".
 */
public final class DateFormatter {
    private static final String STORED = "yyyy-MM-dd HH:mm:ss.SSS";
    // RSS (RFC 822) forms, after normalize has dropped the day name, which feeds often get wrong
    private static final String[] RFC822 = {
            "d MMM yyyy HH:mm:ss z", "d MMM yyyy HH:mm z", "d MMM yyyy HH:mm:ss", "d MMM yy HH:mm:ss z"};
    // Atom and dc:date (ISO 8601) forms, after normalize has rewritten "Z" and "+hh:mm" as "+hhmm"
    private static final String[] ISO8601 = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mmZ",
            "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};

    private static String format(final Date date) {
        // A new SimpleDateFormat per call, because its instances are not thread-safe.
        final SimpleDateFormat format = new SimpleDateFormat(STORED, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public static String getCurrentDate() {
        return format(new Date());
    }

    /**
     * Brings an RFC 822 or ISO 8601 date to the stored form; a date in neither form is returned
     * trimmed but otherwise unchanged.
     */
    public static String normalize(final String value) {
        final String date = value.trim();
        // E.g. "2001-02-03T04:05:06.7891+01:00" loses its fourth fraction digit and the offset
        // colon, matches the first ISO pattern and returns "2001-02-03 03:05:06.789". "Sat, 3 Feb
        // 2001 04:05:06 GMT" loses "Sat, " and returns "2001-02-03 04:05:06.000".
        final Date parsed = date.matches("\\d{4}-\\d\\d-\\d\\d.*")
                ? parse(date.replaceFirst("(\\.\\d{3})\\d+", "$1").replaceFirst("[zZ]$", "+0000")
                        .replaceFirst("([+-]\\d\\d):(\\d\\d)$", "$1$2"), ISO8601)
                : parse(date.replaceFirst("^[A-Za-z]+,\\s*", ""), RFC822);
        return parsed != null ? format(parsed) : date;
    }

    private static Date parse(final String value, final String[] patterns) {
        for (final String pattern : patterns) {
            final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);
            try {
                // parse(String) need not use the whole text, so the final "yyyy-MM-dd" pattern
                // accepts any value that starts with a date, as midnight UTC.
                return format.parse(value);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }
}

/*
 * Gson type adapter that turns LocalDateTime values into JSON strings and back, using
 * ISO_LOCAL_DATE_TIME both ways so that a written value reads back unchanged.
 */
package com.cytania.ipaphonetics.helpers;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Reads and writes LocalDateTime as ISO-8601 text, e.g. "2026-01-02T03:04:05". JSON null maps to
 * a null value both ways.
 */
public class GsonLocalDateTimeAdapter extends TypeAdapter<LocalDateTime> {

    @Override
    public void write(JsonWriter out, LocalDateTime value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        }
    }

    @Override
    public LocalDateTime read(JsonReader in) throws IOException {
        // A JSON null has to be consumed with nextNull; otherwise the reader stays on that token
        // and nextString would throw.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Text with no time part, such as "2026-01-02", does not match the format and throws
        // DateTimeParseException.
        return LocalDateTime.parse(in.nextString(), DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }
}

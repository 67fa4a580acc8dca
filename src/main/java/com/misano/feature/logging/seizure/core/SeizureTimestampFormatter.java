package com.misano.feature.logging.seizure.core;

import android.app.Application;

import java.time.format.DateTimeFormatter;

/**
 * Holds the formatter for seizure logging timestamps in the format "yyyyMMddTHHmmss.SSSZ",
 * for example, "20231012T103045.123Z".
 */
public final class SeizureTimestampFormatter {
    public final Application application;
    public final DateTimeFormatter dateFormatter;

    /** Creates a [SeizureTimestampFormatter] instance. */
    public SeizureTimestampFormatter(Application application) {
        this.application = application;
        // T and Z are quoted literals, not an offset. Z is always appended as text and the time is
        // not converted.
        this.dateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss.SSS'Z'");
    }
}

/*
 * Reads long, int, boolean and string values, and Instants parsed in a chosen TimestampFormat.
 */
package app.serde;

import aws.smithy.kotlin.runtime.time.Instant;
import aws.smithy.kotlin.runtime.time.TimestampFormat;

public interface TimestampSource {
    long readLong();

    String readString();

    int readInt();

    Instant readTimestamp(TimestampFormat fmt);

    boolean readBoolean();
}

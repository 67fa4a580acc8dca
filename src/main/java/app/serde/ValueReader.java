/*
 * Adds a boxed Integer read and a skipValue call to TimestampSource.
 */
package app.serde;

public interface ValueReader extends TimestampSource {
    Integer readInteger();

    void skipValue();
}

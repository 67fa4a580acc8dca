/*
 * Adds nothing to TimestampSource; it only names that read contract under another type.
 */
package app.serde;

public interface ValueDeserializer extends TimestampSource {
}

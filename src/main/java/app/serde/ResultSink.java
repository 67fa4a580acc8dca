/*
 * Adds nothing to Writer; it only names a Writer under another type.
 */
package app.serde;

public interface ResultSink extends Writer {
}

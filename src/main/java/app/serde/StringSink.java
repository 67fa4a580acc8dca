/*
 * A Writer that also accepts named string fields as name and value pairs.
 */
package app.serde;

public interface StringSink extends Writer {
    void writeField(String name, String value);
}

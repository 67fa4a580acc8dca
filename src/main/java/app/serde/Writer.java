/*
 * Base writing contract: write a string value, or an object through a serializer lambda.
 */
package app.serde;

public interface Writer {
    void writeObject(SdkSerializableLambda schemaTypeLambda);

    void writeString(String value);
}

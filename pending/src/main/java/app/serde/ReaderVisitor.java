package app.serde;

/**
 * Every field-level write takes an ApplicationAuthHelper descriptor; endStruct takes none.
 */
public interface ReaderVisitor extends Writer {
    void beginField(ApplicationAuthHelper descriptor, SdkSerializableLambda schemaTypeLambda);

    void writeIntValue(ApplicationAuthHelper descriptor, int value);

    void writeStringValue(ApplicationAuthHelper descriptor, String value);

    void writeBooleanValue(ApplicationAuthHelper descriptor, boolean value);

    void endStruct();
}

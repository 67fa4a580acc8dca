/*
 * Extends Writer with field-level calls: beginField takes a serializable lambda, typed calls write
 * int, string and boolean values, and endStruct closes the structure.
 */
package app.serde;

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor;

/**
 * Every field-level write takes an SdkFieldDescriptor descriptor; endStruct takes none.
 */
public interface ReaderVisitor extends Writer {
    void beginField(SdkFieldDescriptor descriptor, SdkSerializableLambda schemaTypeLambda);

    void writeIntValue(SdkFieldDescriptor descriptor, int value);

    void writeStringValue(SdkFieldDescriptor descriptor, String value);

    void writeBooleanValue(SdkFieldDescriptor descriptor, boolean value);

    void endStruct();
}

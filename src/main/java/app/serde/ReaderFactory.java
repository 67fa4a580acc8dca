package app.serde;

import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor;

/**
 * Extends Writer with one call that yields a ReaderVisitor for an SdkObjectDescriptor.
 */
public interface ReaderFactory extends Writer {

    ReaderVisitor createReader(SdkObjectDescriptor ob);
}

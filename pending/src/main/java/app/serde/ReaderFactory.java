package app.serde;

/**
 * Extends Writer with one call that yields a ReaderVisitor for an OrderedBuffer.
 */
public interface ReaderFactory extends Writer {

    ReaderVisitor createReader(OrderedBuffer ob);
}

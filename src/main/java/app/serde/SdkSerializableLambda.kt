/*
 * Binds an input to its serializing function until serialize supplies the ReaderFactory.
 */
package app.serde

data class SdkSerializableLambda<Input>(
    val input: Input,
    val serializeFn: (ReaderFactory, Input) -> Unit
) {
    fun serialize(serializer: ReaderFactory) {
        serializeFn(serializer, input)
    }
}

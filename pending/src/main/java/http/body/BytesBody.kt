package http.body

import aws.smithy.kotlin.runtime.http.o_2

/**
 * length is cached once, since a ByteArray's size never changes.
 */
class BytesBody(private val bytes: ByteArray) : o_2() {
    private val length = bytes.size.toLong()
    override fun b() = bytes
    override val contentLength: Long? get() = length
}

/*
 * Wraps a byte array as an HTTP body, taking its content length from the array's size.
 */
package http.body

import aws.smithy.kotlin.runtime.http.HttpBody

class BytesBody(private val bytes: ByteArray) : HttpBody.Bytes() {
    /**
     * The length is read once at construction, so contentLength always reports the original size.
     */
    private val length = bytes.size.toLong()
    override fun bytes() = bytes
    override val contentLength: Long? get() = length
}

/*
 * Writes form-url values to output: strings pass through UrlEncoding.FormValue before writing, and
 * beginObject wraps this encoder, the descriptor and the prefix in a d1_2.
 */
package app.serde.form

import app.encoding.UrlEncoding
import app.serde.ObjectDescriptor
import app.serde.ObjectEncoder
import app.serde.StructEncoder
import aws.smithy.kotlin.runtime.io.p_2
import io.sentry.d1_2

class FormUrlEncoder(
    val output: p_2,
    val prefix: String,
) : ObjectEncoder {
    override fun beginObject(descriptor: ObjectDescriptor): StructEncoder = d1_2(this, descriptor, prefix)

    override fun writeString(value: String) {
        val output = this.output
        val s = UrlEncoding.FormValue.encode(value)
        output.L(0, s.length, s)
    }
}

/*
 * Writes list members as form pairs named from the descriptor. Every write raises index first, so
 * members are numbered from 1.
 */
package app.serde.form

import app.encoding.UrlEncoding
import app.serde.ResultSink
import app.serde.SerialName
import app.serde.SerialObject
import app.serde.SerializableItem
import aws.sdk.kotlin.services.s3.serde.u0_2
import aws.smithy.kotlin.runtime.io.o_2
import aws.smithy.kotlin.runtime.io.p_2

class FormUrlMapEncoder(
    parent: FormUrlEncoder,
    val descriptor: SerialObject,
) : ResultSink {
    var index: Int = 0
    val output: p_2 = parent.output
    val startOffset: Long = output.c.d

    fun path(): String {
        val traits = descriptor.entries as Iterable<*>
        // Walks the traits without using them
        if (traits !is Collection<*> || !traits.isEmpty()) {
            for (trait in traits) {
                trait as SerialName
            }
        }
        val found = traits.firstOrNull { (it as SerialName).javaClass == RootSerialName::class.java } as SerialName?
        val root = found as? RootSerialName ?: RootSerialName
        val s = u0_2.a(descriptor)
        // For the second member this gives "<name>.member.2", where <name> comes from u0_2.a.
        return "$s.member.$index"
    }

    override fun writeSerializable(value: SerializableItem) {
        index++
        val s = path() + "."
        value.serialize(FormUrlEncoder(output, s))
    }

    override fun writeString(value: String) {
        index++
        val output = this.output
        // The "&" separator is written only when output.c.d is above zero.
        if (output.c.d > 0L) {
            output.L(0, 1, "&")
        }
        o_2.n(output, path())
        output.L(0, 1, "=")
        val s = UrlEncoding.FormValue.encode(value)
        output.L(0, s.length, s)
    }
}

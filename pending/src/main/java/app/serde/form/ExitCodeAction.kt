/*
 * Runs one of two actions picked by the constructor used: the holder form writes code as decimal
 * text into the encoder's output and returns Unit, and the output form returns a message naming
 * code.
 */
package app.serde.form

import aws.smithy.kotlin.runtime.io.o_2
import io.sentry.d1_2

class ExitCodeAction private constructor(
    val variant: Int,
    val code: Int,
    val payload: Any?,
) : () -> Any {
    constructor(code: Int, output: String) : this(1, code, output)

    constructor(holder: d1_2, code: Int) : this(0, code, holder)

    override fun invoke(): Any = when (variant) {
        0 -> {
            val encoder = (payload as d1_2).d as FormUrlEncoder
            o_2.n(encoder.output, code.toString())
            Unit
        }
        else -> "Command completed with nonzero exit code $code: ${payload as String}"
    }
}

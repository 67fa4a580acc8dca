package app.serde.form

import app.encoding.UrlEncoding
import io.sentry.d1_2

/**
 * Variant 0 writes [item] as a form value through the encoder held by [target];
 * any other variant passes the negated [item] to the callback in [target].
 */
class FormUrlAction(val variant: Int, val target: Any?, val item: Boolean) : () -> Unit {
    override fun invoke() {
        when (variant) {
            // target must be a d1_2 whose d is a FormUrlEncoder. The item is written as "true" or
            // "false".
            0 -> {
                val encoder = (target as d1_2).d as FormUrlEncoder
                val s = item.toString()
                val output = encoder.output
                val encoded = UrlEncoding.FormValue.encode(s)
                output.L(0, encoded.length, encoded)
            }
            else -> (target as (Boolean) -> Unit)(!item)
        }
    }
}

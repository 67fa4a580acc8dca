/*
 * A coroutine context element that carries a TelemetryProvider. Equality and hash depend only on
 * the provider, so two elements wrapping equal providers compare equal.
 */
package app.telemetry2

import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TelemetryContext(val provider: TelemetryProvider) : AbstractCoroutineContextElement(Key) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TelemetryContext) return false
        val otherContext = other as TelemetryContext
        return if (this.provider != otherContext.provider) false
        else true
    }

    override fun hashCode(): Int {
        return this.provider.hashCode()
    }

    override fun toString(): String {
        return "TelemetryContext(" + this.provider + ")"
    }
    /**
     * Because Key is the companion, the element can be read as coroutineContext[TelemetryContext].
     */
    companion object Key : CoroutineContext.Key<TelemetryContext>
}

/*
 * Wraps a two-argument Kotlin lambda as a java.util.function BiFunction that forwards apply to it.
 */
package com.misano.feature.insights.insights.core

import java.util.function.BiFunction

@Suppress("ktlint:standard:property-naming")
class BiFunctionAdapter(val function: (Any, Any) -> Any?) : BiFunction<Any, Any, Any?> {
    override fun apply(t: Any, u: Any): Any? = function(t, u)
}

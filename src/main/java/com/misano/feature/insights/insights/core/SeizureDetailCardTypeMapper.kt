/*
 * Maps each incoming string to a SeizureDetailCardType and forwards it to the wrapped downstream
 * collector.
 */
package com.misano.feature.insights.insights.core

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

class SeizureDetailCardTypeMapper(
    val downstream: FlowCollector<SeizureDetailCardType>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Lowercasing with Locale.ROOT avoids locale-specific case rules; "AWARENESS" becomes
        // "awareness" and yields Awareness, while an unmatched value such as "" yields Type.
        val input = value.lowercase(Locale.ROOT)
        // Case-insensitive match; unknown values fall back to Type
        val type = when (input) {
            "Type".lowercase(Locale.ROOT) -> SeizureDetailCardType.Type
            "Awareness".lowercase(Locale.ROOT) -> SeizureDetailCardType.Awareness
            "Intensity".lowercase(Locale.ROOT) -> SeizureDetailCardType.Intensity
            else -> SeizureDetailCardType.Type
        }
        downstream.emit(type)
    }
}

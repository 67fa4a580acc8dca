/*
 * Combines two values by kind: kind 0 builds a lowercased string with a list's size in
 * parentheses, and every other kind adds two Ints.
 */
package com.misano.feature.insights.insights.processor.subprocessor

class LabelCountCombiner(
    private val kind: Int,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        1 -> (p2 as Int) + (p1 as Int)
        0 -> "${(p1 as String).lowercase()} (${(p2 as List<*>).size})"
        else -> (p2 as Int) + (p1 as Int)
    }
}

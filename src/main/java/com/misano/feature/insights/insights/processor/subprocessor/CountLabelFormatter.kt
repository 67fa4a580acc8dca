/*
 * Builds a label from a string resource id and a list: the lowercased resource text followed by
 * the list's size in parentheses, such as "label (3)".
 */
package com.misano.feature.insights.insights.processor.subprocessor


class CountLabelFormatter(private val owner: InsightTextHolder,
                          private val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Every kind gives the same text; p1 must be an Int id and p2 a List, or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> "${owner.resourceProvider.getString(p1 as Int).lowercase()} (${(p2 as List<*>).size})"
        1 -> "${owner.resourceProvider.getString(p1 as Int).lowercase()} (${(p2 as List<*>).size})"
        else -> "${owner.resourceProvider.getString(p1 as Int).lowercase()} (${(p2 as List<*>).size})"
    }
}

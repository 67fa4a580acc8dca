/*
 * Looks up the key for a list index from the DataSection stored there.
 */
package com.misano.feature.insights.insights.ui.component

class ShareItemKey(
    private val key: (DataSection) -> Any,
    private val items: List<DataSection>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}

/*
 * Maps a list index to the content type that the function computes from the DataSection there.
 */
package com.misano.feature.insights.insights.ui.component

class ShareItemContentType(
    private val contentType: (DataSection) -> Any?,
    private val items: List<DataSection>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}

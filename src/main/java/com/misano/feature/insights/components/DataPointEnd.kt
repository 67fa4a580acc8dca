/*
 * Closed set of endings for a DataPoint: a ViewButton carrying an id, or an Icon carrying a
 * DataDirection.
 */
package com.misano.feature.insights.components

import com.misano.epsy.core.ui.components.DataDirection

internal sealed interface DataPointEnd {
    data class ViewButton(val id: String) : DataPointEnd
    data class Icon(val dataDirection: DataDirection) : DataPointEnd
}

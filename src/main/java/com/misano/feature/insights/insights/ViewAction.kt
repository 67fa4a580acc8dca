/*
 * Events the insights screen sends: launch, a reload tap, or a tap on an insight-type chip.
 */
package com.misano.feature.insights.insights

import com.misano.feature.insights.InsightType

internal sealed interface ViewAction {
    data object ScreenLaunched : ViewAction
    data object ReloadClick : ViewAction
    data class SubheadingClick(val insightType: InsightType) : ViewAction
}

/*
 * Groups an immutable list of Point entries under one InsightType.
 */
package com.misano.feature.insights.insights.ui.component

import kotlinx.collections.immutable.ImmutableList

data class DataSection(
   val insightType: com.misano.feature.insights.InsightType,
   val points: ImmutableList<Point>
)

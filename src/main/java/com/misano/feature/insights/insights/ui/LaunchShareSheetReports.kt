/*
 * Returns report data from the seizure processor's report processor for the share sheet.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.ui.component.DataSection

internal suspend fun InsightsViewModel.launchShareSheetReports(): DataSection = seizureProcessor.reportProcessor.generateData()

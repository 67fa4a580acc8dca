/*
 * Holds the sharing sheet's data sections, the insight type opened first, and whether a PDF is
 * being requested.
 */
package com.misano.feature.insights.insights.ui

import com.misano.feature.insights.insights.ui.component.DataSection
import kotlinx.collections.immutable.ImmutableList
import com.misano.feature.insights.InsightType

data class SharingInsightsSheet(
    val data: ImmutableList<DataSection>,
    val initialOpenSection: InsightType,
    val isRequestingPdf: Boolean
){
    companion object {
        /**
         * Keeps the data and the initial section and replaces only the PDF request flag, as
         * copy(isRequestingPdf = ...) would.
         */
        fun withPdfRequest(sheet: SharingInsightsSheet, isRequestingPdf: Boolean) = SharingInsightsSheet(sheet.data, sheet.initialOpenSection, isRequestingPdf)
    }
}

package com.misano.feature.insights.insights.core

import android.net.Uri
import com.misano.library.datasource.insights.InsightsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.report.data.InsightsReportRequestDto

class GetPdfReportUseCase(
    private val insightsRepository: InsightsRepository,
) {
    /**
     * Runs the repository call on the IO dispatcher, so callers may invoke this from the main
     * thread.
     */
    suspend operator fun invoke(requestDto: InsightsReportRequestDto): Result<Uri> =
        withContext(Dispatchers.IO) {
            insightsRepository.getReport(requestDto).map { it as Uri }
        }
}

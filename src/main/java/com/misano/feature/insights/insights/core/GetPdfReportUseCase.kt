package com.misano.feature.insights.insights.core

import android.net.Uri
import com.misano.core.coroutines.ScopeMarker
import com.misano.library.datasource.insights.InsightsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.report.data.InsightsReportRequestDto

class GetPdfReportUseCase(
    private val insightsRepository: InsightsRepository,
) {
    constructor(
        insightsRepository: InsightsRepository,
        scopeMarker: ScopeMarker
    ) : this(insightsRepository)

    /**
     * Runs the repository call on the IO dispatcher, so callers may invoke this from the main
     * thread. Any exception thrown by the repository comes back as a failed Result instead of being
     * rethrown to the caller.
     */
    suspend operator fun invoke(requestDto: InsightsReportRequestDto): Result<Uri> =
        withContext(Dispatchers.IO) {
            runCatching { insightsRepository.getReport(requestDto).getOrThrow() as Uri }
        }
}

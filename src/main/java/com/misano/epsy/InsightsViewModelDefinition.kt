package com.misano.epsy

import com.misano.epsy.repository.InsightsRepository
import com.misano.epsy.ui.viewmodel.restricted.main.InsightsViewModel
import com.misano.feature.insights.insights.processor.subprocessor.PDFProcessor
import com.misano.library.datasource.caregivers.ActiveUserRepository
import com.misano.library.datasource.user.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two different InsightsRepository classes are wired here. insightsRepository is the app-level one
 * imported above, and v2InsightsRepository is the library one, written fully qualified to avoid the
 * name clash.
 */
object InsightsViewModelDefinition : (Scope, ParametersHolder) -> InsightsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): InsightsViewModel {
        return InsightsViewModel(
            insightsRepository = scope.get(InsightsRepository::class),
            v2InsightsRepository = scope.get(com.misano.library.datasource.insights.InsightsRepository::class),
            userRepository = scope.get(UserRepository::class),
            activeUserRepository = scope.get(ActiveUserRepository::class),
            pdfProcessor = scope.get(PDFProcessor::class)
        )
    }
}

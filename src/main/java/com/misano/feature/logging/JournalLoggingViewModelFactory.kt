package com.misano.feature.logging

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.feature.logging.journal.JournalLoggingViewModel
import analytics.AnalyticsTracker
import com.misano.library.datasource.user.UserRepository

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class JournalLoggingViewModelFactory : Lambda<ViewModel>(2), Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(koinScope: Scope, it: ParametersHolder): ViewModel {
        // Needs no use cases, only saved state, analytics, the app scope, the user
        // repository and the time formatter. Their order must match the constructor.
        return JournalLoggingViewModel(
            koinScope.get<SavedStateHandle>(),
            koinScope.get<AnalyticsTracker>(),
            koinScope.get<DefaultCoroutineScope>(),
            koinScope.get<UserRepository>(),
            koinScope.get<TimeFormatter>()
        )
    }
}

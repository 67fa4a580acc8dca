package com.misano.feature.logging

import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.TimeUtils
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.singlemeddose.core.CreateEventUseCase
import com.misano.library.analytics.AnalyticsController
import medevents.EventFactory

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CreateEventUseCaseFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(koinScope: Scope, it: ParametersHolder): Any {
        // Builds a new CreateEventUseCase per call. The three arguments are positional and must
        // keep the constructor's order, and any unresolvable type makes get throw. The event
        // factory reports the dose to analytics and stamps its times.
        return CreateEventUseCase(
            EventFactory(koinScope.get<AnalyticsController>(), koinScope.get<TimeUtils>()),
            koinScope.get<AmplifyDataStore>(),
            koinScope.get<TimeFormatter>()
        )
    }
}

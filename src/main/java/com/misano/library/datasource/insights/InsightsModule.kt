/*
 * Declares the Koin module for the insights data layer; Koin builds each class through its
 * constructor, filling its parameters from other definitions.
 */
package com.misano.library.datasource.insights

import com.misano.library.datasource.insights.api.ReportRemoteDataSource
import interceptor.ApiInterceptorChain
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val insightsLibraryModule =
    module {
        // Factory definitions create a new instance at each injection, while singleOf below shares
        // one instance.
        factoryOf(::ApiInterceptorChain)
        factoryOf(::ReportRemoteDataSource)
        singleOf(::InsightsRepository)
        singleOf(::InsightsNotificationsRepository)
    }

package com.misano.feature.insights

import com.misano.feature.insights.insights.InsightsViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * Lets Koin build InsightsViewModel, resolving its constructor parameters from the graph.
 */
val insightsFeatureModule = module { viewModelOf(::InsightsViewModel) }

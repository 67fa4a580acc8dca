/*
 * Passes only Error and Found states on to the downstream collector and drops every other state,
 * so the wrapped collector sees just those two outcomes.
 */
package com.misano.epsy.infrastructure.auth

import com.misano.epsy.config.AmplifyConfig
import kotlinx.coroutines.flow.FlowCollector

internal class AmplifyConfigFilter(
    private val downstream: FlowCollector<AmplifyConfig>
) : FlowCollector<AmplifyConfig> {

    override suspend fun emit(value: AmplifyConfig) {
        when (value) {
            is AmplifyConfig.Error, is AmplifyConfig.Found -> {
                downstream.emit(value)
            }
            else ->  {}
        }
    }

}

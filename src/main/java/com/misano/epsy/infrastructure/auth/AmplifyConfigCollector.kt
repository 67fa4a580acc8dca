/*
 * Turns a flow of AmplifyConfig states into callbacks: Found calls onFound, Error calls onError
 * with its message or an empty string, and Fetch and Loading are ignored.
 */
package com.misano.epsy.infrastructure.auth

import com.misano.epsy.config.AmplifyConfig
import kotlinx.coroutines.flow.FlowCollector

internal class AmplifyConfigCollector(val onFound: () -> Unit, val onError: (String) -> Unit) : FlowCollector<AmplifyConfig> {
    override suspend fun emit(value: AmplifyConfig) {
        when(value) {
            is AmplifyConfig.Error -> onError.invoke(value.errorMsg.orEmpty())
            AmplifyConfig.Fetch -> {}
            AmplifyConfig.Found -> onFound()
            AmplifyConfig.Loading -> {}
        }
    }
}

/*
 * Like AmplifyConfigCollector but with an else branch: Found calls onFound, Error calls onError
 * with its message or an empty string, and any other state is ignored.
 */
package com.misano.epsy.infrastructure.auth

import com.misano.epsy.config.AmplifyConfig
import kotlinx.coroutines.flow.FlowCollector

internal class AmplifyFoundCollector(val onFound: () -> Unit, val onError: (String) -> Unit) : FlowCollector<AmplifyConfig> {
    override suspend fun emit(value: AmplifyConfig) {
        when(value) {
            is AmplifyConfig.Error -> onError.invoke(value.errorMsg.orEmpty())
            AmplifyConfig.Found -> onFound()
            else -> {}
        }
    }
}

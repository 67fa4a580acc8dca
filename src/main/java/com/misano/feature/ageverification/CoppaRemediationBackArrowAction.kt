/*
 * Invoking the action hides the back arrow by passing false to showBackArrow.
 */
package com.misano.feature.ageverification

import kotlinx.coroutines.CoroutineScope

internal class CoppaRemediationBackArrowAction(private val showBackArrow: (Boolean) -> Unit) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        showBackArrow(false)
    }
}

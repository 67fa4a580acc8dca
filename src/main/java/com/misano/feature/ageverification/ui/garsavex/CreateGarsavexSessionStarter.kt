/*
 * Suspends while the view model creates a new Garsavex session.
 */
package com.misano.feature.ageverification.ui.garsavex

internal class CreateGarsavexSessionStarter(private val viewModel: GarsavexVerificationViewModel) {
    suspend operator fun invoke() {
        viewModel.createGarsavexSession()
    }
}

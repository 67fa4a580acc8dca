/*
 * Calls submit() only when session.refreshSession() returns true, and otherwise does nothing.
 */
package com.misano.feature.ageverification.ui.who

internal suspend fun WhoViewModel.refreshSessionOnStart() {
    if (session.refreshSession()) {
        submit()
    }
}

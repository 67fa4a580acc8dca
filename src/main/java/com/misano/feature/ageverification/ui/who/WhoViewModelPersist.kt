/*
 * Passes the chosen user role straight to the view model's session for saving.
 */
package com.misano.feature.ageverification.ui.who

import com.misano.library.datasource.user.models.UserV2

internal suspend fun WhoViewModel.persistRole(role: UserV2.Role) {
    session.saveRole(role)
}

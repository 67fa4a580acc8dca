package com.misano.feature.profile.personal

import app.collections.d_2
import kotlinx.collections.immutable.persistentOrderedSetOf

data class ChangePassword(
    val isSaving: Boolean,
    val oldPasswordErrors: d_2<String>,
    val newPasswordErrors: d_2<String>
) : PersonalSideEffect {
    /**
     * Not saving, with empty persistent ordered sets for both error fields.
     */
    constructor() : this(false, persistentOrderedSetOf(), persistentOrderedSetOf())
}

/*
 * Password editing state with save progress and separate error sets for each field.
 */
package com.misano.feature.profile.personal

import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

data class ChangePassword(
    val isSaving: Boolean,
    val oldPasswordErrors: ImmutableSet<String>,
    val newPasswordErrors: ImmutableSet<String>
) : PersonalSideEffect {
    /**
     * No-argument form: not saving, and both error sets are empty.
     */
    constructor() : this(false, persistentSetOf(), persistentSetOf())
}

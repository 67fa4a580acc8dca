/*
 * Closed set of four singleton visual states for an input field, so a when over them needs no else
 * branch.
 */
package com.misano.epsy.core.ui.designsystem.input

sealed interface InputFieldState {
    object Default: InputFieldState
    object IsValidated: InputFieldState
    object IsError: InputFieldState
    object IsDisabled: InputFieldState
}

/*
 * A plain Function0 lambda, not marked composable, that does nothing when invoked.
 */
package com.misano.epsy.core.ui.designsystem.buttons

internal val ComposableSingletonsSecondaryButtonsKt51: Function0<Unit> = {
}

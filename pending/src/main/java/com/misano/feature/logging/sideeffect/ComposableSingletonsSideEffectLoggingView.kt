/*
 * Keeps two fixed composable lambdas that call Render with sample UIState and callbacks that do
 * nothing. Both list the same three side effects, mark nothing for removal and have no original
 * log. They differ only in notes and canSave.
 */
package com.misano.feature.logging.sideeffect

import androidx.compose.runtime.Composable
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import java.util.Calendar
import kotlinx.collections.immutable.persistentSetOf

internal object ComposableSingletonsSideEffectLoggingView {
    /**
     * Notes are empty and canSave is false. Calendar.getInstance() runs each time this lambda is
     * invoked, so the timestamp is the current time at every composition, and setNotes always
     * returns true.
     */
    internal val lambda1: @Composable () -> Unit = {
        Render(
            uiState = UIState(
                timestamp = Calendar.getInstance(),
                originalLog = null,
                side = persistentSetOf(
                    SideEffectsEnum.ALLERGIC_REACTION,
                    SideEffectsEnum.BALANCE_PROBLEMS,
                    SideEffectsEnum.DEJA_VU,
                ),
                toBeRemoved = persistentSetOf(),
                notes = "",
                canSave = false,
            ),
            checkSideEffect = {},
            saveLog = {},
            onBack = {},
            removeSideEffect = {},
            updateToBeRemoved = {},
            setTimestamp = {},
            setNotes = { true },
        )
    }

    /**
     * Same state as lambda1, except that notes hold "Some notes" and canSave is true.
     */
    internal val lambda2: @Composable () -> Unit = {
        Render(
            uiState = UIState(
                timestamp = Calendar.getInstance(),
                originalLog = null,
                side = persistentSetOf(
                    SideEffectsEnum.ALLERGIC_REACTION,
                    SideEffectsEnum.BALANCE_PROBLEMS,
                    SideEffectsEnum.DEJA_VU,
                ),
                toBeRemoved = persistentSetOf(),
                notes = "Some notes",
                canSave = true,
            ),
            checkSideEffect = {},
            saveLog = {},
            onBack = {},
            removeSideEffect = {},
            updateToBeRemoved = {},
            setTimestamp = {},
            setNotes = { true },
        )
    }
}

/*
 * Holds two composable lambdas that each draw the seizure logging page through Render, with a
 * freshly built SeizureLoggingUiState and a callback object whose methods all do nothing. The two
 * differ only in state and flag: lambda1 uses the default state with the main action disabled,
 * while lambda2 sets a note and enables the main action. Since every handler is empty, tapping
 * anything in these renders leaves the state unchanged.
 */
package com.misano.feature.logging.seizure

import androidx.compose.runtime.Composable
import com.misano.library.toaster.ToasterType

object ComposableSingletonsSeizureLoggingPageViewKt {
    /**
     * Default state with the main action off. The eleven positional handlers after
     * mainActionEnabled are empty, except the sixth, which always returns true, and the last,
     * which takes two arguments and ignores them.
     */
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            Render(
                uiState = SeizureLoggingUiState(),
                callback = object : SeizureLoggingPageCallback {
                    override fun showToast(type: ToasterType) {
                    }

                    override fun closePage() {
                    }

                    override fun openProfileSeizures() {
                    }

                    override fun addTrigger() {
                    }

                    override fun editVideo() {
                    }

                    override fun editNotes() {
                    }

                    override fun addNewSeizureType() {
                    }

                },
                mainActionEnabled = false,
                {},
                {},
                {},
                {},
                {},
                { true },
                {},
                {},
                {},
                {},
                { _, _ -> },
            )
        }

    /**
     * Uses the same handlers and callback as lambda1. Only the note text and the enabled main
     * action differ, so the page shows a filled note and an active main button.
     */
    internal val lambda2: @Composable () -> Unit =
        @Composable {
            Render(
                uiState = SeizureLoggingUiState(
                    note = "Some notes"
                ),
                callback = object : SeizureLoggingPageCallback {
                    override fun showToast(type: ToasterType) {
                    }

                    override fun closePage() {
                    }

                    override fun openProfileSeizures() {
                    }

                    override fun addTrigger() {
                    }

                    override fun editVideo() {
                    }

                    override fun editNotes() {
                    }

                    override fun addNewSeizureType() {
                    }

                },
                mainActionEnabled = true,
                {},
                {},
                {},
                {},
                {},
                { true },
                {},
                {},
                {},
                {},
                { _, _ -> },
            )
        }
}

/*
 * Turns a selected mood into a MoodClicked view action and passes it to the given executor.
 */
package com.misano.feature.logging.journal

import com.amplifyframework.datastore.generated.model.JournalMoodEnum

private class MoodClickedAction(
    private val execute: (action: ViewAction) -> Unit
): (JournalMoodEnum) -> Unit {
    override fun invoke(mood: JournalMoodEnum) {
        execute.invoke(ViewAction.MoodClicked(mood))
    }
}

/*
 * Renders a composable filter control whose body depends on how many filter options are selected.
 * When optionCount equals the number of FilterOptionsEnum entries it calls H_2.c; otherwise it
 * calls H_2.d with the count as text. Both branches remember a TimelineAction click handler built
 * around the view model. The handler is rebuilt only when the view model instance changes or
 * nothing has been stored yet.
 */
package com.misano.feature.timeline

import androidx.compose.foundation.layout.A0_2
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_common.H_2
import functions.Action
import functions.Action3

internal class FilterOptionsScaffold(
    private val optionCount: Int,
    private val onOptionSelected: com.misano.feature.timeline.TimelineViewModel
) : Action3<A0_2, Composer, Int, Unit> {
    override fun invoke(scope: A0_2, composer: Composer, changed: Int) {
        // The body runs unless the masked change flags equal 16 and the composer can skip. For
        // example, changed = 0x10 masks to 16 and may skip, while changed = 0x11 masks to 17 and
        // always runs.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // With every option selected the plain filter icon is shown, otherwise the selected count
            when (optionCount) {
                // With four enum entries, for example, optionCount 4 takes this branch and 3 takes
                // the other.
                FilterOptionsEnum.entries.size -> {
                    composer.startReplaceGroup(2045722388)
                    composer.startReplaceGroup(1451465553)
                    val viewModelChanged = composer.changed(onOptionSelected)
                    var onClick = composer.rememberedValue()
                    // Reusing the remembered handler keeps the same instance across
                    // recompositions, so the callee sees an unchanged lambda.
                    if (viewModelChanged || onClick == Composer.Empty) {
                        onClick = TimelineAction(3, onOptionSelected)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    H_2.c(0, onClick as Action, composer)
                    composer.endReplaceGroup()
                }

                else -> {
                    composer.startReplaceGroup(2045518067)
                    // A count of 2 becomes the label "2".
                    val label = optionCount.toString()
                    composer.startReplaceGroup(1451460357)
                    val viewModelChanged = composer.changed(onOptionSelected)
                    var onClick = composer.rememberedValue()
                    if (viewModelChanged || onClick == Composer.Empty) {
                        onClick = TimelineAction(2, onOptionSelected)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.endReplaceGroup()
                    H_2.d(label, onClick as Action, composer, 0)
                    composer.endReplaceGroup()
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

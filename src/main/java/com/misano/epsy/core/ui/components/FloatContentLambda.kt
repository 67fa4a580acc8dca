package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Restarts RowWithWeightWraps with the captured spacing, modifier and content. flags is the
 * changed mask the call was first made with; the Compose compiler now works the masks out itself.
 */
class FloatContentLambda(
    val size: Float,
    val modifier: Modifier,
    val content: @Composable () -> Unit,
    val flags: Int,
) {
    @Composable
    operator fun invoke() {
        RowWithWeightWraps(size.dp, modifier, content)
    }
}

package com.misano.epsy.core.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.theme.EpsyTheme

/** Preview frame of a component: the Epsy theme, a surface, and the given padding around it. */
@Composable
fun EPSYPreviewSurface(padding: Dp = 0.dp, content: @Composable () -> Unit) {
    EpsyTheme {
        Surface {
            Box(modifier = Modifier.padding(padding)) {
                content()
            }
        }
    }
}

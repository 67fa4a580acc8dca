package com.misano.epsy.core.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Space at the end of a scrolling screen, so its last item clears the navigation bar.
 */
@Composable
fun BottomSpacer() {
    Spacer(modifier = Modifier.navigationBarsPadding().height(24.dp))
}

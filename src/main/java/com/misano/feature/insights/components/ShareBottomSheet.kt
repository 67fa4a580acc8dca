package com.misano.feature.insights.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * A lazy-list item holding a single divider tinted with the theme's neutralGrey50.
 */
private val shareBottomSheetDividerLambda: @Composable LazyItemScope.() -> Unit = {
  Divider(color = EpsyTheme.colors.neutralGrey50)
}

/**
 * A lazy-list item that only adds a fixed 92.dp of vertical space.
 */
private val shareBottomSheetSpacerLambda: @Composable LazyItemScope.() -> Unit = {
  Spacer(Modifier.height(92.dp))
}

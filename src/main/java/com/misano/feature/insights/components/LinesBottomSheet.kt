package com.misano.feature.insights.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.misano.epsy.core.ui.components.BlankSpace

/**
 * The LazyItemScope receiver lets this serve directly as a lazy-list item body.
 */
private val linesBottomSheetItemLambda: @Composable LazyItemScope.() -> Unit = {
  BlankSpace()
}

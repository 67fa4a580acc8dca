/*
 * Carries optional top-bar settings for a scaffold: a plain title string, composable title,
 * row-scoped actions, navigation icon and a centering flag.
 */
package com.misano.epsy.core.ui.state

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

data class ScaffoldViewState(
    val topAppBarTitle: String? = null,
    val title: (@Composable() () -> Unit)? = null,
    val action: (@Composable() RowScope.() -> Unit)? = null,
    val navigationIcon: (@Composable() () -> Unit)? = null,
    val centered: Boolean = false
)

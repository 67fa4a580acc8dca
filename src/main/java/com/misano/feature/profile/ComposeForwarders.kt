@file:JvmName("ComposeForwarders")

package com.misano.feature.profile

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

// The Java settings content lambdas cannot name mangled members (functions taking a Color or a
// Dp); these forward to them, colours as packed longs.

/** Icon of a painter, without content description, in a packed tint. */
@Composable
fun icon(painter: Painter, tint: Long) = Icon(painter, null, tint = Color(tint.toULong()))

/** Modifier.size in dp. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

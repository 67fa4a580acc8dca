@file:JvmName("ComposeForwarders")

package com.misano.feature.profile

import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Java content lambdas of the profile and settings screens cannot name mangled members (functions
 * taking a Color or a Dp); these forward to them, colours as packed longs.
 */
@Composable
fun text(text: String, modifier: Modifier, color: Long, style: TextStyle) =
    Text(text, modifier, Color(color.toULong()), style = style)

/** HorizontalDivider of the default thickness in a packed colour. */
@Composable
fun horizontalDivider(modifier: Modifier, color: Long) =
    HorizontalDivider(modifier, color = Color(color.toULong()))

/** Icon of a painter, without content description, in a packed tint. */
@Composable
fun icon(painter: Painter, tint: Long) = Icon(painter, null, tint = Color(tint.toULong()))

/** Tint filter (blend mode SrcIn) in a packed colour. */
fun tintFilter(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)

/** Modifier.size in dp. */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

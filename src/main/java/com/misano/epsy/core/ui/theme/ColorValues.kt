@file:JvmName("ColorValues")

package com.misano.epsy.core.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Java callers cannot name mangled members (Color's toString-impl and constants, ButtonDefaults.buttonColors, BorderStroke); these forward to them. */
fun colorToString(value: Long): String = Color(value.toULong()).toString()

fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

fun transparentColor(): Long = Color.Transparent.value.toLong()

fun grayColor(): Long = Color.Gray.value.toLong()

/** ButtonDefaults.buttonColors with the four colours as packed longs, for the Java button styles. */
@Composable
fun buttonColors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long): ButtonColors =
    ButtonDefaults.buttonColors(
        Color(containerColor.toULong()),
        Color(contentColor.toULong()),
        Color(disabledContainerColor.toULong()),
        Color(disabledContentColor.toULong()),
    )

/** BorderStroke of width dp in a packed colour. */
fun borderStroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

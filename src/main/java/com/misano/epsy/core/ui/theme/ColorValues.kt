@file:JvmName("ColorValues")

package com.misano.epsy.core.ui.theme

import androidx.compose.ui.graphics.Color

/** Java callers cannot name Color's mangled members (toString-impl, Unspecified); these forward to them. */
fun colorToString(value: Long): String = Color(value.toULong()).toString()

fun unspecifiedColor(): Long = Color.Unspecified.value.toLong()

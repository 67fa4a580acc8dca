@file:JvmName("ColorValues")

package com.misano.epsy.core.ui.theme

import androidx.compose.ui.graphics.Color

/** Java callers cannot name Color's mangled members (toString-impl); this forwards to it. */
fun colorToString(value: Long): String = Color(value.toULong()).toString()

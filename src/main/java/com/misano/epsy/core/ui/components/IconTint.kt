package com.misano.epsy.core.ui.components

/**
 * The plain icon of a report row that compares nothing: drawn in the default tint, with no
 * up/down direction.
 */
data object IconTint : Mood()

/*
 * Four direction states, with Neutral and None kept as separate values.
 */
package com.misano.epsy.core.ui.components

enum class DataDirection {
    Up,
    Down,
    Neutral,
    None
}

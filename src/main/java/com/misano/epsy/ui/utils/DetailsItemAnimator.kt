package com.misano.epsy.ui.utils

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Animates the rows of a details list. Rows that only change their text are rebound in place,
 * without the cross-fade of a change animation.
 */
class DetailsItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}

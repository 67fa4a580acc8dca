package com.misano.epsy.ui.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * [TextWatcher] with no-op defaults, so implementers only override the callbacks they need.
 */
interface TextChangedListener : TextWatcher {
    /**
     * Parameters are declared non-null, so Kotlin checks them on entry, and a null passed here
     * would throw.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // No op
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // No op
    }

    override fun afterTextChanged(s: Editable) {
        // No op
    }
}

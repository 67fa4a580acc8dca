/*
 * Enables the name screen's save button only while the text holds a non-blank character. Empty
 * text, whitespace-only text or a null Editable disables it.
 */
package com.misano.epsy.ui.profile.seizure

import android.text.Editable
import android.text.TextWatcher

class SeizureNameTextWatcher(private val fragment: ProfileAddSeizureNameFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.binding.saveButton.isEnabled = !s.isNullOrBlank()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

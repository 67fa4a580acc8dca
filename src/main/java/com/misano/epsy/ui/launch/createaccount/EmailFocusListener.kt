/*
 * Validates the email through the fragment each time the field loses focus; gaining focus does
 * nothing.
 */
package com.misano.epsy.ui.launch.createaccount

import android.view.View
import com.misano.epsy.databinding.CreateAccountEmailBinding
import java.util.function.Predicate

class EmailFocusListener(
    private val fragment: CreateAccountEmailFragment,
    private val predicate: Predicate<String?>?,
    private val binding: CreateAccountEmailBinding
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        view: View?,
        hasFocus: Boolean
    ) {
        if (!hasFocus) {
            // A null predicate makes the !! throw NullPointerException.
            fragment.validateEmail(predicate!!, binding)
        }
    }

}

/*
 * Runs email validation when the keyboard's Done action fires, passing the stored predicate and
 * binding to the fragment's validateEmail.
 */
package com.misano.epsy.ui.launch.createaccount

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.misano.epsy.databinding.CreateAccountEmailBinding
import java.util.function.Predicate

class EmailEditorActionListener(
    private val fragment: CreateAccountEmailFragment,
    private val predicate: Predicate<String?>?,
    private val binding: CreateAccountEmailBinding
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.validateEmail(predicate!!, binding)
        }

        // Returning false leaves the action unconsumed, so the default Done handling still runs.
        return false
    }

}

/*
 * Validates one login field after each edit and writes the result into LoginViewModel.uiState,
 * which drives the button's enabled state. Kind 0 checks the text against the email-address
 * pattern, and any other kind checks the password length.
 */
package com.misano.epsy.ui.launch.login

import android.text.Editable
import android.text.TextWatcher
import androidx.core.util.PatternsCompat
import kotlinx.coroutines.flow.update

class LoginTextWatcher(private val fragment: LoginFragment, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (kind == 0) {
            val viewModel = fragment.loginViewModel as LoginViewModel
            val email = s.toString()
            val isValid = PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
            // update copies the state atomically, so the email and password watchers never
            // overwrite each other's flag.
            viewModel.uiState.update { it.copy(validEmailFormat = isValid) }
        }else{
            val viewModel = fragment.loginViewModel as LoginViewModel
            val password = s.toString()
            // The only password rule is more than five characters: "abcde" fails and "abcdef"
            // passes.
            val isValid = password.length>5
            viewModel.uiState.update { it.copy(validPasswordFormat = isValid) }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}

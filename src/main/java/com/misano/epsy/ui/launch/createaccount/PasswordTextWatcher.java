/*
 * Re-checks the entered text with the supplied predicate after each edit. It enables the next
 * button only while the text passes, and clears any shown error once it does.
 */
package com.misano.epsy.ui.launch.createaccount;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.util.function.Predicate;

import com.misano.epsy.databinding.CreateAccountEmailBinding;

public final class PasswordTextWatcher implements TextWatcher {
    public final Predicate passwordValidator;
    public final CreateAccountEmailBinding binding;

    public PasswordTextWatcher(Predicate passwordValidator, CreateAccountEmailBinding binding) {
        this.passwordValidator = passwordValidator;
        this.binding = binding;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null", and that is what the
        // predicate then tests.
        String password = String.valueOf(editable);
        boolean isPasswordValid = this.passwordValidator.test(password);
        this.binding.createAccountEmailNext.setEnabled(isPasswordValid);
        TextInputLayout passwordLayout = this.binding.createAccountEmailEntryInputLayout;
        // Clear a shown error once the password becomes valid.
        if (!passwordLayout.isErrorEnabled() || !isPasswordValid) {
            return;
        }
        // Errors are only ever turned off here; invalid text leaves the error state as it was.
        passwordLayout.setErrorEnabled(false);
    }
}

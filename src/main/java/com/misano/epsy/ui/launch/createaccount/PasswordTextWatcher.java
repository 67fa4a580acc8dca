package com.misano.epsy.ui.launch.createaccount;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

import java.util.function.Predicate;

import com.misano.epsy.databinding.CreateAccountEmailBinding;

public final class PasswordTextWatcher implements TextWatcher {
    public final Predicate passwordValidator;
    public final CreateAccountEmailBinding binding;

    public PasswordTextWatcher(Predicate predicate, CreateAccountEmailBinding passwordFormBinding) {
        this.passwordValidator = predicate;
        this.binding = passwordFormBinding;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable becomes the text "null", so the validator always gets a non-null string.
        String valueOf = String.valueOf(editable);
        boolean isPasswordValid = this.passwordValidator.test(valueOf);
        // Button state follows validity on every edit, both ways.
        this.binding.createAccountEmailNext.setEnabled(isPasswordValid);
        TextInputLayout passwordLayout = this.binding.createAccountEmailEntryInputLayout;
        // Clear a shown error once the password becomes valid.
        if (!passwordLayout.isErrorEnabled() || !isPasswordValid) {
            return;
        }
        passwordLayout.setErrorEnabled(false);
    }
}

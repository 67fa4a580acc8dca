/*
 * Validates the password whenever the field loses focus.
 */
package com.misano.epsy.ui.launch.createaccount;

import android.view.View;

import com.misano.epsy.databinding.FragmentCreateAccountPasswordBinding;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final CreateAccountPasswordFragment fragment;
    public final FragmentCreateAccountPasswordBinding binding;

    public PasswordFocusListener(CreateAccountPasswordFragment fragment, FragmentCreateAccountPasswordBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus is ignored; only losing it, for example by moving to the next field,
        // triggers validatePassword.
        if (!hasFocus) {
            this.fragment.validatePassword(this.binding);
        }
    }
}

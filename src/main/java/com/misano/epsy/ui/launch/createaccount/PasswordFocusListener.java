package com.misano.epsy.ui.launch.createaccount;

import android.view.View;

import com.misano.epsy.databinding.FragmentCreateAccountPasswordBinding;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final CreateAccountPasswordFragment fragment;
    public final FragmentCreateAccountPasswordBinding binding;

    public PasswordFocusListener(CreateAccountPasswordFragment createAccountPasswordFragment, FragmentCreateAccountPasswordBinding binding) {
        this.fragment = createAccountPasswordFragment;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Validates only when focus leaves the field; gaining focus does nothing.
        if (!z) {
            this.fragment.validatePassword(this.binding);
        }
    }
}

package com.misano.epsy.ui.launch.createaccount;

import android.view.KeyEvent;
import android.widget.TextView;

import com.google.crypto.tink.internal.s_2;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final CreateAccountPasswordFragment fragment;
    public final s_2 binding;

    public PasswordEditorActionListener(CreateAccountPasswordFragment createAccountPasswordFragment, s_2 binding) {
        this.fragment = createAccountPasswordFragment;
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the "done" IME action.
        if (i == 6) {
            this.fragment.validatePassword(this.binding);
            return false;
        }
        return false;
    }
}

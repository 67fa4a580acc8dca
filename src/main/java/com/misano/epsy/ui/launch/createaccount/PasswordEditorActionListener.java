package com.misano.epsy.ui.launch.createaccount;

import android.view.KeyEvent;
import android.widget.TextView;

import com.misano.epsy.databinding.FragmentCreateAccountPasswordBinding;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final CreateAccountPasswordFragment fragment;
    public final FragmentCreateAccountPasswordBinding binding;

    public PasswordEditorActionListener(CreateAccountPasswordFragment createAccountPasswordFragment, FragmentCreateAccountPasswordBinding binding) {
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

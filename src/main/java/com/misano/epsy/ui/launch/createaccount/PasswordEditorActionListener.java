/*
 * Runs the fragment's password validation when the keyboard's Done action fires on the password
 * field.
 */
package com.misano.epsy.ui.launch.createaccount;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.misano.epsy.databinding.FragmentCreateAccountPasswordBinding;

public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final CreateAccountPasswordFragment fragment;
    public final FragmentCreateAccountPasswordBinding binding;

    public PasswordEditorActionListener(CreateAccountPasswordFragment fragment, FragmentCreateAccountPasswordBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.fragment.validatePassword(this.binding);
            // Returns false for every action, so the event is never marked consumed and the IME's
            // default handling of Done still runs.
            return false;
        }
        return false;
    }
}

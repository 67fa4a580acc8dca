/*
 * Handles the minor-status fragment result on the password screen. It stores the bundle's isMinor
 * flag through setNewsletterOptIn, disables the next button, then launches createAccountCoroutine
 * on the IO dispatcher.
 */
package com.misano.epsy.ui.launch.createaccount;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.misano.epsy.ui.viewmodel.unrestricted.CreateAccountSharedViewModel;
import com.misano.epsy.databinding.FragmentCreateAccountPasswordBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MinorStatusResultListener implements FragmentResultListener {
    public final CreateAccountPasswordFragment fragment;
    public final FragmentCreateAccountPasswordBinding binding;

    public MinorStatusResultListener(CreateAccountPasswordFragment fragment, FragmentCreateAccountPasswordBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        CreateAccountPasswordFragment createAccountPasswordFragment = this.fragment;
        // getBoolean yields false when the key is absent, so a result without isMinor is stored as
        // false.
        boolean isMinor = bundle.getBoolean("isMinor");
        CreateAccountSharedViewModel sharedViewModel = createAccountPasswordFragment.getViewModel();
        sharedViewModel.setNewsletterOptIn(isMinor);
        // The button is disabled before the launch so it can't start a second creation while one
        // is pending; nothing in this listener re-enables it.
        this.binding.nextButton.setEnabled(false);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(createAccountPasswordFragment);
        // Starts account creation in the fragment's lifecycle scope.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> CreateAccountCoroutineKt.createAccountCoroutine(createAccountPasswordFragment, continuation));
    }
}

package com.misano.epsy.ui.launch.createaccount;

import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.o_2;
import androidx.lifecycle.z_2;

import com.misano.epsy.ui.viewmodel.unrestricted.CreateAccountSharedViewModel;
import com.google.crypto.tink.internal.s_2;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

import scheduling.BackgroundDispatcher;
import scheduling.SharedDispatcher;

public final class MinorStatusResultListener implements FragmentResultListener {
    public final CreateAccountPasswordFragment fragment;
    public final s_2 binding;

    public MinorStatusResultListener(CreateAccountPasswordFragment createAccountPasswordFragment, s_2 binding) {
        this.fragment = createAccountPasswordFragment;
        this.binding = binding;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        CreateAccountPasswordFragment createAccountPasswordFragment = this.fragment;
        // Bundle.getBoolean gives false when the key is absent.
        boolean z = bundle.getBoolean("isMinor");
        CreateAccountSharedViewModel sharedViewModel = (CreateAccountSharedViewModel) createAccountPasswordFragment.viewModel.getValue();
        sharedViewModel.newsletterOptIn = z;
        ((Button) this.binding.c).setEnabled(false);
        z_2 scope = o_2.j(createAccountPasswordFragment);
        SharedDispatcher defaultDispatcher = L_2.a;
        // Starts account creation in the fragment's lifecycle scope.
        C_2.D(scope, BackgroundDispatcher.INSTANCE, null, new CreateAccountPasswordFragment$createAccount$1(createAccountPasswordFragment, null), 2);
    }
}

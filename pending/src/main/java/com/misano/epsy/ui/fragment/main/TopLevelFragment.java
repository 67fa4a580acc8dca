/*
 * Abstract base fragment that passes LazyThreadSafetyMode.SYNCHRONIZED and a SwitchSupplier of
 * kind 13 to i_2.d, and on creation starts TopLevelFragment$onCreate$1 through C_2.D.
 */
package com.misano.epsy.ui.fragment.main;

import android.os.Bundle;

import androidx.lifecycle.o_2;

import composehost.ComposeHost;

import fragments.BaseFragment;

import kotlin.LazyThreadSafetyMode;
import kotlin.i_2;

import kotlinx.coroutines.C_2;

import app.callbacks.SwitchSupplier;

public abstract class TopLevelFragment extends BaseFragment implements ComposeHost {

    public final Object lazyValue = i_2.d(LazyThreadSafetyMode.SYNCHRONIZED, new SwitchSupplier(this, 13));

    @Override // fragments.BaseFragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, in the scope that o_2.j(this) returns for this fragment.
        C_2.D(o_2.j(this), null, null, new TopLevelFragment$onCreate$1(this, null), 3);
    }
}

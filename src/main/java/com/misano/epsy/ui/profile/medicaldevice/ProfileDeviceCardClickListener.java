package com.misano.epsy.ui.profile.medicaldevice;

import android.view.View;

import androidx.lifecycle.o_2;

import com.google.android.gms.internal.mlkit_vision_face.J2_2;

import compat.DialogBuilder;
import compat.DialogParams;

import dialogs.StyledDialogBuilder;

import java.util.Collection;

import kotlinx.coroutines.C_2;

/**
 * Variant 0 launches a coroutine on the fragment's lifecycle scope. Variant 1 calls t() on what
 * J2_2.a returns. Any other value shows a dialog with two items.
 */
public final class ProfileDeviceCardClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileDeviceCardFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ProfileDeviceCardFragment profileDeviceCardFragment = this.fragment;
                C_2.D(o_2.j(profileDeviceCardFragment), null, null, new ProfileDeviceCardFragment$onViewCreated$3$1(profileDeviceCardFragment, null), 3);
                return;
            case 1:
                J2_2.a(this.fragment).t();
                return;
            default:
                ProfileDeviceCardFragment profileDeviceCardFragment2 = this.fragment;
                String string = profileDeviceCardFragment2.getString(2132017581);
                String string2 = profileDeviceCardFragment2.getString(2132017579);
                // The two strings become the dialog items in this order.
                String[] strArr = (String[]) ((Collection) kotlin.collections.r_2.j(new String[]{string, string2})).toArray(new String[0]);
                DialogBuilder dialogBuilder = new StyledDialogBuilder(profileDeviceCardFragment2.requireContext());
                DialogParams dialogParams = dialogBuilder.params;
                dialogParams.items = strArr;
                // The item listener gets this fragment and variant 2.
                dialogParams.itemClickListener = new PhotoOrDeleteDialogListener(profileDeviceCardFragment2, 2);
                dialogBuilder.show();
                return;
        }
    }

    public ProfileDeviceCardClickListener(ProfileDeviceCardFragment profileDeviceCardFragment, int i) {
        this.variant = i;
        this.fragment = profileDeviceCardFragment;
    }
}

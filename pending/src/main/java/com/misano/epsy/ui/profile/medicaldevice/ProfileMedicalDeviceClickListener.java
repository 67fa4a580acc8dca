/*
 * Every click runs the same path, whatever the variant: it reads onAction from the ActionItem held
 * as target, casts it to ProfileChoosePhotoAction and invokes it, which calls hideTabs on that
 * action's fragment.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import android.view.View;

import actions.ActionItem;

import androidx.lifecycle.o_2;

import com.google.android.gms.internal.mlkit_vision_face.K2_2;

import kotlin.Lazy;

import kotlinx.coroutines.C_2;

public final class ProfileMedicalDeviceClickListener implements View.OnClickListener {
    public final int variant;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            // Variant 0 (the list's add button) stands in ProfileMedicalDevicesFragment.
            default:
                // This throws ClassCastException if target is not an ActionItem or onAction is
                // another type, and a null onAction throws NullPointerException on invoke.
                ProfileChoosePhotoAction profileChoosePhotoAction = (ProfileChoosePhotoAction) ((ActionItem) this.target).onAction;
                profileChoosePhotoAction.invoke();
                return;
        }
    }

    public ProfileMedicalDeviceClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}

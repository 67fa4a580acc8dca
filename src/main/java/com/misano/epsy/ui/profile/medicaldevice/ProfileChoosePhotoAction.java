package com.misano.epsy.ui.profile.medicaldevice;

import functions.Action;

import kotlin.Unit;

/**
 * Hides the fragment's tabs and returns Unit, so callers get no result.
 */
public final class ProfileChoosePhotoAction implements Action {
    public final ProfileChoosePhotoFragment fragment;

    public ProfileChoosePhotoAction(ProfileChoosePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // functions.Action
    public final Object invoke() {
        this.fragment.hideTabs();
        return Unit.INSTANCE;
    }
}

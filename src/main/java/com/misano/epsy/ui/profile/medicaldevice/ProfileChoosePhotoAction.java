/*
 * A no-argument function that, each time it is invoked, calls hideTabs on the
 * ProfileChoosePhotoFragment given at construction and returns Unit.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ProfileChoosePhotoAction implements Function0<Unit> {
    public final ProfileChoosePhotoFragment fragment;

    public ProfileChoosePhotoAction(ProfileChoosePhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.fragment.hideTabs();
        return Unit.INSTANCE;
    }
}

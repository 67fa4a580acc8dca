/*
 * Keeps a UserRepository and a uiState that m_2.c builds from a MedicalDevicesState of true and an
 * empty list.
 */
package com.misano.epsy.ui.profile.medicaldevice;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o_2;

import com.misano.library.datasource.user.UserRepository;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.flow.X0_2;
import kotlinx.coroutines.flow.m_2;

public final class ProfileMedicalDevicesViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final X0_2 uiState;

    public ProfileMedicalDevicesViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        // uiState is assigned before this view model is handed to ProfileMedicalDevicesViewModel$1
        // on the next line, so that object never finds the field unset.
        this.uiState = m_2.c(new MedicalDevicesState(true, EmptyList.INSTANCE));
        C_2.D(o_2.l(this), null, null, new ProfileMedicalDevicesViewModel$1(this, null), 3);
    }
}

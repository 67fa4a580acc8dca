/*
 * Keeps items for the seizures profile screen, together with a DefaultCoroutineScope, a user
 * repository and a caregivers repository. The constructor assigns every field first. As its last
 * step it builds ProfileSeizuresViewModel$1 with this and hands it to C_2.D.
 */
package com.misano.epsy.ui.profile.seizure;

import androidx.lifecycle.ViewModel;

import com.misano.core.coroutines.DefaultCoroutineScope;
import com.misano.library.datasource.caregivers.CaregiversRepository;
import com.misano.library.datasource.user.UserRepository;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.X0_2;

public final class ProfileSeizuresViewModel extends ViewModel {
    public final X0_2 items;
    public final DefaultCoroutineScope dispatcherProvider;
    public final UserRepository userDataSource;
    public final CaregiversRepository caregiversDataSource;

    public ProfileSeizuresViewModel(DefaultCoroutineScope defaultCoroutineScope, UserRepository userRepository, CaregiversRepository caregiversRepository) {
        this.dispatcherProvider = defaultCoroutineScope;
        this.userDataSource = userRepository;
        this.caregiversDataSource = caregiversRepository;
        // Built from EmptyList.INSTANCE before the launch below, so items is set by the time the
        // block that receives this is created.
        this.items = kotlinx.coroutines.flow.m_2.c(EmptyList.INSTANCE);
        // Kept as the last statement so the block is given an object whose final fields are all
        // assigned.
        kotlinx.coroutines.C_2.D(androidx.lifecycle.o_2.l(this), null, null, new ProfileSeizuresViewModel$1(this, null), 3);
    }
}

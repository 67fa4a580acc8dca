/*
 * ViewModel over the user and caregivers repositories. On construction it launches two
 * ProfileHostCoordinator coroutines on IoScheduler in the scope returned by o_2.l(this), and each
 * coroutine is given this instance.
 */
package com.misano.feature.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o_2;

import com.misano.library.datasource.caregivers.CaregiversRepository;
import com.misano.library.datasource.user.UserRepository;

import kotlinx.coroutines.C_2;

import scheduling.IoScheduler;

public final class ProfileHostViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final CaregiversRepository caregiversRepository;

    public ProfileHostViewModel(CaregiversRepository caregiversRepository, UserRepository userRepository) {
        this.userRepository = userRepository;
        this.caregiversRepository = caregiversRepository;
        // Both repositories are assigned before these launches, so the coroutines can read them as
        // soon as they start.
        C_2.D(o_2.l(this), IoScheduler.INSTANCE, null, new ProfileHostCoordinator$1(this, null), 2);
        C_2.D(o_2.l(this), IoScheduler.INSTANCE, null, new ProfileHostCoordinator$2(this, null), 2);
    }
}

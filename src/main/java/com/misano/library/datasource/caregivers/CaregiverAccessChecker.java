package com.misano.library.datasource.caregivers;

import com.amplifyframework.datastore.generated.model.User;
import com.misano.library.datasource.user.UserRepository;
import com.misano.library.datasource.user.models.UserV2;

import kotlinx.coroutines.flow.Flow;

/**
 * Utility helper that verifies and checks if Caregiver Access user switching is needed
 *
 * @see [CaregiversRepository]
 */
public final class CaregiverAccessChecker {

    public final UserRepository userRepository;
    public final CaregiversRepository caregiversRepository;

    public CaregiverAccessChecker(CaregiversRepository caregiversRepository, UserRepository userRepository) {
        this.userRepository = userRepository;
        this.caregiversRepository = caregiversRepository;
    }

    /**
     * Emits the active user's name, or the stored user's name while no active user is set.
     */
    public final Flow observeCaregiverUsers() {
        return new ActiveUserRepository(this.userRepository, this.caregiversRepository).activeUserName();
    }

    /**
     * Emits the active user's id, or the stored user's id while no active user is set.
     */
    public final Flow<String> observeActiveUserId() {
        return new ActiveUserRepository(this.userRepository, this.caregiversRepository).activeUserId();
    }

    public final boolean needsAccountSwitch() {
        // If the active user given has changed or the user is no longer a patient, then switch must
        // happen
        User value = (User) this.caregiversRepository.getActiveUser().getValue();
        String activeUserId = null;
        if (value != null) {
            activeUserId = value.getId();
        }

        UserV2 user = this.userRepository.getUserBlocking();
        String userId = user.getId();
        // && binds before ||: a non-patient user always needs a switch, a null active user alone
        // never does, and a null stored id counts as a mismatch.
        return activeUserId != null && !activeUserId.equals(userId) || !user.isPatient();
    }
}

/*
 * Groups the caregiver access checker, the home tasks controller and the remote config controller
 * into one holder, so they can be passed as a single argument. All three references are fixed by
 * the constructor.
 */
package com.misano.feature.home.core;

import com.misano.feature.home.hometasks.core.HomeTasksController;
import com.misano.library.datasource.caregivers.CaregiverAccessChecker;
import com.misano.library.remoteconfig.RemoteConfigController;

public final class HomeDataSources {

    public final CaregiverAccessChecker caregiverRepository;

    public final HomeTasksController homeTasks;

    public final RemoteConfigController remoteConfig;

    public HomeDataSources(CaregiverAccessChecker caregiverRepository, HomeTasksController homeTasks, RemoteConfigController remoteConfig) {
        this.caregiverRepository = caregiverRepository;
        this.homeTasks = homeTasks;
        this.remoteConfig = remoteConfig;
    }
}

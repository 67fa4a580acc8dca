/*
 * Carries one UserRepository, set once at construction, for connections code to use.
 */
package com.misano.feature.profile.connections.core;

import com.misano.library.datasource.user.UserRepository;

public final class ConnectionsDependencies {
    public final UserRepository userDataSource;

    public ConnectionsDependencies(UserRepository userRepository) {
        this.userDataSource = userRepository;
    }
}

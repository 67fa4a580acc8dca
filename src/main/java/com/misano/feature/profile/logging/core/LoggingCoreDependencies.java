/*
 * Carries one UserRepository for logging code, set at construction and never reassigned.
 */
package com.misano.feature.profile.logging.core;

import com.misano.library.datasource.user.UserRepository;

public final class LoggingCoreDependencies {
    public final UserRepository userDataSource;

    public LoggingCoreDependencies(UserRepository userRepository) {
        this.userDataSource = userRepository;
    }
}

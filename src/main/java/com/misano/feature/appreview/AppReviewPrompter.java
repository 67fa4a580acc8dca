/*
 * Holds the data store and user repository that a review prompt uses, plus a mutable prompted flag
 * that is false until something sets it.
 */
package com.misano.feature.appreview;

import com.misano.epsy.core.amplify.AmplifyDataStore;
import com.misano.library.datasource.user.UserRepository;

public final class AppReviewPrompter {

    public boolean prompted;

    public final AmplifyDataStore amplify;

    public final UserRepository userRepository;

    public AppReviewPrompter(AmplifyDataStore amplify, UserRepository userRepository) {
        this.amplify = amplify;
        this.userRepository = userRepository;
    }
}

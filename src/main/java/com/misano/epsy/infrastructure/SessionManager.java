package com.misano.epsy.infrastructure;

import timber.log.Timber;

public final class SessionManager {
    public static SessionManager instance;
    public int state;

    /**
     * Creates the singleton under the class lock. Only the first call logs and sets state to 0.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            SessionManager sessionManager = new SessionManager();
            sessionManager.state = 0;
            Timber.Forest.d("Clearing session", new Object[0]);
            sessionManager.state = 0;
            instance = sessionManager;
        }
        return instance;
    }
}

package com.misano.feature.signup;

/**
 * The host of the signup flow: it routes on once the account is made.
 */
public interface SignupUiEvent {
    /** Leaves signup for the screen the launching intent asks for. */
    void routeFromIntent();
}

package com.misano.feature.signup.ui;

/**
 * Marker type with no members, so implementers have nothing to provide.
 */
public interface SignupScreenCallbacks {
    /** The date of birth step goes on to the email step. */
    SignupScreenCallbacks Email = new SignupScreenCallbacks() {
        @Override
        public String toString() {
            return "Email";
        }
    };

    /** The date of birth step goes on to the who-is-this-for step. */
    SignupScreenCallbacks Who = new SignupScreenCallbacks() {
        @Override
        public String toString() {
            return "Who";
        }
    };
}

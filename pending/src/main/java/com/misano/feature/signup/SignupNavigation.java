package com.misano.feature.signup;

import androidx.navigation.v;

import kotlin.Unit;

/**
 * Navigation action chosen by variant: 0 and 1 go to Email, 2 to RouteAgeVerification, 3 to
 * Password and any other value to Passcode.
 */
public final class SignupNavigation implements Va.a_2 {
    public final int variant;
    public final v navController;

    public SignupNavigation(v navController, int i) {
        this.variant = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                v.s(this.navController, "Email", null, 6);
                break;
            case 1:
                v.s(this.navController, "Email", null, 6);
                break;
            case 2:
                v.s(this.navController, "RouteAgeVerification", null, 6);
                break;
            case 3:
                v.s(this.navController, "Password", null, 6);
                break;
            default:
                v.s(this.navController, "Passcode", null, 6);
                break;
        }
        return Unit.INSTANCE;
    }
}

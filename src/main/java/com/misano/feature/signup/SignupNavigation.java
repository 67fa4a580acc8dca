/*
 * Zero-argument callback that navigates navController to a route fixed by variant and returns
 * Unit: variants 0 and 1 go to Email, 2 to RouteAgeVerification, and 3 to Password.
 */
package com.misano.feature.signup;

import androidx.navigation.NavController;

import kotlin.Unit;

public final class SignupNavigation implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final NavController navController;

    public SignupNavigation(NavController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.navController.navigate("Email", null, null);
                break;
            case 1:
                this.navController.navigate("Email", null, null);
                break;
            case 2:
                this.navController.navigate("RouteAgeVerification", null, null);
                break;
            case 3:
                this.navController.navigate("Password", null, null);
                break;
            // Every other value, including negative ones, navigates to Passcode; for example,
            // variant 4 lands here.
            default:
                this.navController.navigate("Passcode", null, null);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds four composable lambda wrappers. Each is an a_2 that pairs a fixed int key with one
 * ProfileModuleLambda content and a false flag, and each is created once when the class
 * initializes.
 */
package com.misano.feature.profile;

public abstract class ProfileComposableSingletons {

    public static final androidx.compose.runtime.internal.a_2 firstComposable = new androidx.compose.runtime.internal.a_2(-1181985836, ProfileModuleLambda.firstContent, false);

    public static final androidx.compose.runtime.internal.a_2 secondComposable;

    public static final androidx.compose.runtime.internal.a_2 thirdComposable;

    public static final androidx.compose.runtime.internal.a_2 fourthComposable;

    static {
        // firstComposable's field initializer runs before this block because it comes first in the
        // source; the other three final fields must each be assigned exactly once here.
        ProfileModuleLambda second = ProfileModuleLambda.secondContent;
        secondComposable = new androidx.compose.runtime.internal.a_2(2136056459, second, false);
        ProfileModuleLambda third = ProfileModuleLambda.thirdContent;
        thirdComposable = new androidx.compose.runtime.internal.a_2(1320009229, third, false);
        ProfileModuleLambda fourth = ProfileModuleLambda.fourthContent;
        fourthComposable = new androidx.compose.runtime.internal.a_2(911985614, fourth, false);
    }
}

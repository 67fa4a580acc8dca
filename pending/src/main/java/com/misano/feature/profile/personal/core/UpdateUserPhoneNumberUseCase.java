/*
 * Unlike the email use case, it validates nothing before the hand-off. invoke passes the phone
 * number, this use case and the region code into UpdateUserPhoneNumberUseCase$invoke$2 and returns
 * the result of C_2.P on DispatchersHolder.dispatcher.
 */
package com.misano.feature.profile.personal.core;

import kotlin.coroutines.Continuation;

import dispatchers.CoroutineContextKey;
import dispatchers.DispatchersHolder;
import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

import com.misano.library.datasource.user.UserRepository;

public final class UpdateUserPhoneNumberUseCase {
    /**
     * Stored only for the coroutine block, which gets this use case.
     */
    public final io.michaelrocks.libphonenumber.android.e_2 phoneNumberUtil;
    public final UserRepository userRepository;

    public UpdateUserPhoneNumberUseCase(UserRepository userRepository, io.michaelrocks.libphonenumber.android.e_2 phoneNumberUtil) {
        this.userRepository = userRepository;
        this.phoneNumberUtil = phoneNumberUtil;
    }

    public final Object invoke(String regionCode, String phoneNumber, Continuation c) {

        CoroutineContextKey unconfined = L_2.a;

        // The arguments go in the order phoneNumber, this, regionCode, which is the reverse of
        // invoke's own parameter order.
        return C_2.P(DispatchersHolder.dispatcher, new UpdateUserPhoneNumberUseCase$invoke$2(phoneNumber, this, regionCode, null), c);
    }
}

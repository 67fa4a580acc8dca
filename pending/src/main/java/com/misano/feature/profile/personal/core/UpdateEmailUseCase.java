/*
 * Checks an email with a predicate built once in the constructor. If the check fails, invoke
 * returns InvalidEmail.INSTANCE at once, without calling C_2.P. If it passes, invoke hands
 * UpdateEmailUseCase$invoke$2, carrying this and the email, to C_2.P on
 * DispatchersHolder.dispatcher.
 */
package com.misano.feature.profile.personal.core;

import java.util.function.Predicate;

import kotlin.coroutines.Continuation;

import dispatchers.CoroutineContextKey;
import dispatchers.DispatchersHolder;
import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

import com.misano.library.datasource.user.UserRepository;

public final class UpdateEmailUseCase {
    public final Predicate emailValidator;
    public final UserRepository userRepository;

    public UpdateEmailUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
        emailValidator = androidx.core.util.c_2.a.asPredicate();
    }

    public final Object invoke(String email, Continuation c) {

        // Only input that fails the predicate returns here.
        if (!emailValidator.test(email)) return InvalidEmail.INSTANCE;

        CoroutineContextKey unconfined = L_2.a;

        return C_2.P(DispatchersHolder.dispatcher, new UpdateEmailUseCase$invoke$2(this, email, null), c);
    }
}

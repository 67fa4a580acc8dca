/*
 * Runs RemoveInterestUseCase$invoke$2 with this use case and the given string, passing it to C_2.P
 * on jb.d_2.d together with the caller's continuation.
 */
package com.misano.feature.profile.interests.core;

import com.misano.library.datasource.learning.ContentFavouritesRepository;

import jb.e_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.L_2;

public final class RemoveInterestUseCase {
    public final ContentFavouritesRepository learningDataSource;

    public RemoveInterestUseCase(ContentFavouritesRepository contentFavouritesRepository) {
        this.learningDataSource = contentFavouritesRepository;
    }

    public final Object invoke(String str, Continuation continuation) {
        e_2 dispatcher = L_2.a;
        Object result = kotlinx.coroutines.C_2.P(jb.d_2.d, new RemoveInterestUseCase$invoke$2(this, str, null), continuation);
        // A COROUTINE_SUSPENDED result goes back as is so the caller suspends; otherwise the
        // block's value is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

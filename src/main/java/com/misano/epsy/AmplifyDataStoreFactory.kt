/*
 * Gives Koin the AmplifyDataStore object directly, without looking anything up in the scope, so
 * this resolution needs no other registrations first.
 */
package com.misano.epsy

import com.misano.epsy.core.amplify.AmplifyDataStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Manual singleton: [AmplifyDataStore] is a Kotlin `object`.
 */
internal object AmplifyDataStoreFactory : (Scope, ParametersHolder) -> AmplifyDataStore {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AmplifyDataStore =
    AmplifyDataStore
}

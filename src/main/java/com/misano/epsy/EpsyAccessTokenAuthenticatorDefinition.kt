/*
 * Answers Koin lookups for OkHttp's Authenticator with a new
 * EpsyApiServiceFactory.EpsyAccessTokenAuthenticator, created without arguments or scope lookups.
 */
package com.misano.epsy

import com.misano.epsy.network.EpsyApiServiceFactory
import okhttp3.Authenticator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EpsyAccessTokenAuthenticatorDefinition : (Scope, ParametersHolder) -> Authenticator {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Authenticator =
    EpsyApiServiceFactory.EpsyAccessTokenAuthenticator()
}

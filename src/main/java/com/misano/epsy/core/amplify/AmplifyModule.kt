/*
 * Registers Amplify's API category in Koin so it can be injected as Api.
 */
package com.misano.epsy.core.amplify

import com.amplifyframework.kotlin.api.Api
import com.amplifyframework.kotlin.core.Amplify
import org.koin.dsl.module

val AmplifyModule =
    module {
        factory<Api> {
            Amplify.API
        }
    }

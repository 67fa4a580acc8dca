/*
 * Builds the Koin module that wires app-wide singletons, a search view model and per-injection
 * factories. Each coroutine scope is registered under a name and again unqualified, and the
 * unqualified entry resolves to the same named instance.
 */
package com.misano.epsy

import android.app.Application
import android.content.Context
import androidx.work.impl.WorkManagerImpl
import com.amplifyframework.kotlin.core.Amplify
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.coroutines.MainCoroutineScope
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.infrastructure.SessionManager
import com.misano.epsy.network.EpsyAccessTokenAuthenticator
import com.misano.epsy.network.SignerConfigBinding
import com.misano.epsy.workers.WorkConstraintsHolder
import com.misano.feature.logging.components.SearchPageViewModel
import com.misano.feature.logging.seizure.core.SeizureTriggersSearchDelegate
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val appModule: Module = module {
    single(named("main")) { MainCoroutineScope() }
    // Delegating to the named binding means qualified and unqualified lookups share one scope;
    // without it, an unqualified lookup would find no definition.
    single { get<MainCoroutineScope>(named("main")) }
    single(named("io")) { DefaultCoroutineScope() }
    single { get<DefaultCoroutineScope>(named("io")) }
    single { Amplify.Hub }
    single { AmplifyDataStore }
    single { a5.a_2() }
    // Resolving Application through get requires Koin to have been started with an Android
    // context.
    viewModel {
        SearchPageViewModel(SeizureTriggersSearchDelegate(get<Application>()))
    }
    single { SessionManager.getInstance() }
    // A factory builds a new instance on every injection, unlike the single definitions.
    factory { EpsyAccessTokenAuthenticator() }
    factory { SignerConfigBinding() }
    factory { WorkConstraintsHolder(WorkManagerImpl.getInstance(get<Context>())) }
    single { V4.b_2.a }
    single { m5.d_2.d }
    single { t5.d_2.c() }
}

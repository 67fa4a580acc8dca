/*
 * Stand-in for com.amplifyframework:core-kotlin (not served by the registry): the Kotlin entry point
 * to Amplify, with only the members the app calls. Each facade hands on to the served Java
 * categories of com.amplifyframework.core.Amplify.
 */
package com.amplifyframework.kotlin.core

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.plugin.Plugin
import com.amplifyframework.kotlin.api.Api
import com.amplifyframework.kotlin.api.KotlinApiFacade
import com.amplifyframework.kotlin.auth.Auth
import com.amplifyframework.kotlin.auth.KotlinAuthFacade
import com.amplifyframework.kotlin.datastore.KotlinDataStoreFacade
import com.amplifyframework.kotlin.hub.Hub
import com.amplifyframework.kotlin.hub.KotlinHubFacade
import com.amplifyframework.kotlin.storage.KotlinStorageFacade
import com.amplifyframework.kotlin.storage.Storage
import com.amplifyframework.core.Amplify as CoreAmplify

class Amplify {
    companion object {
        val Auth: Auth = KotlinAuthFacade()
        val API: Api = KotlinApiFacade()
        val DataStore: KotlinDataStoreFacade = KotlinDataStoreFacade()
        val Hub: Hub = KotlinHubFacade()
        val Storage: Storage = KotlinStorageFacade()

        @JvmStatic
        @Throws(AmplifyException::class)
        fun addPlugin(plugin: Plugin<*>) {
            CoreAmplify.addPlugin(plugin)
        }

        @JvmStatic
        @Throws(AmplifyException::class)
        fun configure(configuration: AmplifyConfiguration, context: Context) {
            CoreAmplify.configure(configuration, context)
        }

        @JvmStatic
        @Throws(AmplifyException::class)
        fun configure(context: Context) {
            CoreAmplify.configure(context)
        }
    }
}

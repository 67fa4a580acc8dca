package com.misano.epsy

import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import com.amplifyframework.core.model.Model
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.google.gson.Gson
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.user.local.UserPreferences
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.get

/**
 * Test helper: the app's Amplify DataStore on the device alone (no sync), and a signed-in user
 * stored as the app stores it, built from [userJson] (UserV2's JSON; id user-1 unless given).
 */
object LocalAccount {
    fun start(userJson: String = """{"id":"user-1","email":"ann@example.com","name":"Ann","roles":["APP_PATIENT"]}""") {
        Amplify.addPlugin(AWSDataStorePlugin.builder().build())
        Amplify.configure(
            AmplifyConfiguration.fromJson(
                JSONObject("""{"UserAgent":"aws-amplify-cli/2.0","Version":"1.0","datastore":{"plugins":{"awsDataStorePlugin":{}}}}""")
            ),
            ApplicationProvider.getApplicationContext(),
        )
        AmplifyDataStore.initialize()
        updateUser(userJson)
    }

    fun updateUser(userJson: String) = runBlocking {
        get<UserPreferences>(UserPreferences::class.java).updateUser(Gson().fromJson(userJson, UserV2::class.java))
    }

    fun save(vararg models: Model) = runBlocking { models.forEach { AmplifyDataStore.save(it, null) } }
}

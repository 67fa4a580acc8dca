/*
 * Stand-in for push delivery's token service (Firebase Cloud Messaging's registration with Google's
 * installations and FCM servers through Play services, which this machine cannot reach): a Firebase
 * component registrar that gives FirebaseMessaging a FirebaseInstanceIdInternal, which the
 * firebase-messaging library asks for its token before it would call those servers
 * (FirebaseMessaging.getToken() and its start-up sync hand on to it when one is registered).
 * Declared in the manifest's ComponentDiscoveryService beside the library registrars.
 *
 * The token is made once per install (a random id), kept in the app's shared preferences
 * "stand-in-push", and handed to the new-token listener (FirebaseMessaging, which tells the app's
 * FirebaseMessagingService through its NEW_TOKEN intent) when it is made. deleteToken forgets it.
 */
package com.misano.standin.push

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.Dependency
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class StandInPushRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseInstanceIdInternal::class.java)
            .add(Dependency.required(FirebaseApp::class.java))
            .factory { StandInInstanceId(it.get(FirebaseApp::class.java).applicationContext) }
            .build()
    )
}

class StandInInstanceId(context: Context) : FirebaseInstanceIdInternal {
    private val preferences = context.getSharedPreferences("stand-in-push", Context.MODE_PRIVATE)
    private val listeners = mutableListOf<FirebaseInstanceIdInternal.NewTokenListener>()

    override fun getId(): String = synchronized(this) {
        preferences.getString("id", null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString("id", it).apply()
        }
    }

    override fun getToken(): String {
        val made: String
        val toTell: List<FirebaseInstanceIdInternal.NewTokenListener>
        synchronized(this) {
            preferences.getString("token", null)?.let { return it }
            made = "standin-" + getId() + ":" + UUID.randomUUID().toString().replace("-", "")
            preferences.edit().putString("token", made).apply()
            toTell = listeners.toList()
        }
        toTell.forEach { it.onNewToken(made) }
        return made
    }

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    override fun deleteToken(senderId: String, scope: String) {
        synchronized(this) { preferences.edit().remove("token").apply() }
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {
        synchronized(this) { listeners.add(listener) }
    }
}

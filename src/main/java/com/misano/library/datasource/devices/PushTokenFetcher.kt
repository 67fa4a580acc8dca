/*
 * Turns Firebase Messaging's callback-based token task into a suspend call that waits until the
 * task completes. It resumes with the token on success and with null on any failure.
 */
package com.misano.library.datasource.devices

import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PushTokenFetcher {
  suspend fun fetchToken(): String? {
    return suspendCoroutine { continuation ->
      FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        continuation.resume(if (task.isSuccessful) task.result else null)
      }
    }
  }
}

/*
 * Wraps the Firebase Messaging token task in a coroutine, so callers can suspend until the
 * device's FCM registration token arrives and receive null instead of an error when fetching it
 * fails.
 */
package com.misano.library.datasource.devices

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class TokenRetriever {

    suspend fun getDeviceToken(): String? =
        suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                object : OnCompleteListener<String> {
                    override fun onComplete(task: Task<String>) {
                        if (!task.isSuccessful) {
                            Timber.w("Fetch FCM registration token failed")
                            // A failed task resumes with null and then returns, so the
                            // continuation is resumed only once; a second resume would throw.
                            continuation.resume(null)
                            return
                        }

                        // Get new FCM registration token
                        val token = task.result
                        continuation.resume(token)
                    }
                }
            )
        }

}

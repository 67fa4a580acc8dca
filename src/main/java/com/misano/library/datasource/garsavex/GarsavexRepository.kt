/*
 * Creates and polls remote sessions, and lets each call choose between a Cognito-token path and an
 * IAM path. createGarsavexSession and observeGarsavexSession take a boolean that picks the path.
 * The IAM create path first calls ensureConfig on the auth store and sends the request only when
 * that call succeeds. observeGarsavexSession wraps fetchSession in a flow that retries
 * NullPointerException and NetworkErrorException failures with a delay between attempts, and it
 * stops at the first success or any other error. Each create body carries the device's default
 * time zone id.
 */
package com.misano.library.datasource.garsavex

import android.accounts.NetworkErrorException
import com.amplifyframework.AmplifyException
import com.misano.library.datasource.auth.AuthTokenStore
import com.misano.library.datasource.garsavex.remote.GarsavexRemoteDataSource
import garsavex.dto.CreateGarsavexSessionBody
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import java.io.IOException
import java.time.ZoneId
import kotlin.time.Duration.Companion.seconds

/**
 * Holds no state of its own: every call goes to the remote source, and only the IAM create path
 * also uses the auth store.
 */
class GarsavexRepository(
    private val authSource: AuthTokenStore,
    private val remoteSource: GarsavexRemoteDataSource,
) {
    /**
     * Fetches the Garsavex session, either through the authenticated (Cognito) call
     * or through the IAM call.
     */
    internal suspend fun fetchSession(sessionId: String, isIAttemptingAuthenticatedCall: Boolean) =
        when {
            // Both branches map their response through toIamResult, so a reply without an item
            // arrives here as a NullPointerException failure rather than a success.
            isIAttemptingAuthenticatedCall -> remoteSource.getGarsavexCognitoSession(sessionId)
            else -> remoteSource.getGarsavexIamSession(sessionId)
        }


    /**
     * The third body field is the zone id string, for example "Europe/Rome" from
     * ZoneId.systemDefault().
     */
    suspend fun createGarsavexCognitoSession(email: String, code: String) =
        remoteSource.createGarsavexCognitoSession(
            CreateGarsavexSessionBody(
                email,
                code,
                ZoneId.systemDefault().toString()
            )
        )

    /**
     * If ensureConfig fails, no request is made and a failure is returned, with AmplifyException
     * replaced by a bare IOException. If it succeeds, the same body is sent through the IAM
     * service, which takes no token.
     */
    suspend fun createGarsavexIamSession(email: String, code: String) =
        authSource.ensureConfig().let { config ->
            if (!config.isSuccess) {
                // Falls back to a generic Exception if the failed config result carries no
                // exception.
                val error = config.exceptionOrNull() ?: Exception("Exception thrown in ResultFunctions")
                Result.failure(
                    if (error is AmplifyException)
                        IOException()
                    else
                        error
                )
            } else {
                try {
                    // The cast checks that the success value is Unit. If it throws
                    // ClassCastException, the catch treats the value as a nested Result instead.
                    config.getOrNull() as Unit
                    remoteSource.createGarsavexIamSession(
                        CreateGarsavexSessionBody(
                            email,
                            code,
                            ZoneId.systemDefault().toString()
                        )
                    )
                } catch (castError: ClassCastException) {
                    // The value may arrive as a boxed Result; unwrap it by reflection
                    val boxed = config.getOrNull() as Result<*>
                    if (boxed.isSuccess) {
                        // Reads the nested Result's value field by reflection and casts it to Unit
                        // before sending the same request as the try branch.
                        val valueField = boxed.javaClass.getDeclaredField("value")
                        valueField.isAccessible = true
                        valueField.get(boxed) as Unit
                        remoteSource.createGarsavexIamSession(
                            CreateGarsavexSessionBody(
                                email,
                                code,
                                ZoneId.systemDefault().toString()
                            )
                        )
                    } else {
                        // For a failed nested Result, the value field holds a wrapper whose
                        // exception field is read reflectively, then mapped like the outer
                        // failure.
                        val valueField = boxed.javaClass.getDeclaredField("value")
                        valueField.isAccessible = true
                        val failure = valueField.get(boxed)!!
                        val exceptionField = failure.javaClass.getDeclaredField("exception")
                        exceptionField.isAccessible = true
                        val error = exceptionField.get(failure) as Exception
                        Result.failure(
                            if (error is AmplifyException)
                                IOException()
                            else
                                error
                        )
                    }
                }
            }
        }

    /**
     * For example, true with an email and code goes to createGarsavexCognitoSession, and false
     * goes to the IAM path.
     */
    suspend fun createGarsavexSession(
        email: String,
        code: String,
        isIAttemptingAuthenticatedCall: Boolean
    ) =
        when {
            isIAttemptingAuthenticatedCall -> createGarsavexCognitoSession(email, code)
            else -> createGarsavexIamSession(email, code)
        }


    fun observeGarsavexSession(sessionId: String, isIAttemptingAuthenticatedCall: Boolean) = run {
        Timber.d("Observe Garsavex session: $sessionId")

        // Each collector runs its own polling loop. The loop emits at most one Result, and it
        // completes without emitting if the retry sequence runs out while only retryable failures
        // occur.
        flow {
            // The session may not be available yet, so fetching it is retried
            LinearRetrySequence(10, attemptDelayInSeconds = 10.seconds.inWholeMilliseconds)
                .forEachIndexed { attemptNo, timeToSleep ->
                    fetchSession(sessionId, isIAttemptingAuthenticatedCall).fold(
                        onSuccess = {
                            Timber.d("Got the session from the server. This is Session End in Garsavex is going to be one of the many EOL of this app")

                            return@flow emit(Result.success(it))
                        }, onFailure = { e ->
                            Timber.d("Something went wrong with the server. Retrying in 10 seconds - $e")

                            // Check which exception was thrown
                            when (e) {
                                is NullPointerException -> {
                                    // This failure comes from toIamResult when the server answered
                                    // but had no session item yet.
                                    Timber.d("Nope. No session info yet from Garsavex.")

                                    // No session yet from Garsavex and that's okay. Let's retry later!
                                }
                                is NetworkErrorException -> {
                                    // NetworkErrorException is what the remote source returns for
                                    // server errors, so these are retried too.
                                    Timber.d("Uh oh. Something went wrong with the server. Retrying later")
                                }
                                else -> {
                                    Timber.tag(CrashLoggable)
                                        .e(
                                            "$attemptNo-REATTEMPT: Something went wrong with the server. " +
                                                    "This is unrecoverable because an exception was thrown.\n" +
                                                    e.stackTraceToString()
                                        )

                                    // Any other failure, including transport errors, is emitted
                                    // once and ends polling.
                                    emit(Result.failure(e))

                                    // This ends the flow: no further attempts are made after an
                                    // unrecoverable error.
                                    return@flow
                                }
                            }
                        })

                    // Take a break, and wait for it to catch up!
                    Timber.i("Waiting for Garsavex code. No. of Attempts: $attemptNo, walltime: $timeToSleep (in millis)")

                    // timeToSleep comes from the retry sequence and is passed to delay as
                    // milliseconds; cancelling the collector cancels this suspension.
                    delay(timeToSleep)
                }
        }
    }
}

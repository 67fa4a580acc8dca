/*
 * Bridges OkHttp's callback-based Call into a suspending await. It also writes a Base64-encoded
 * response body, decoded, as a file in the app's cache directory and returns that file's Uri.
 */
package com.misano.core.ext

import android.content.Context
import android.net.Uri

import java.io.File
import java.io.IOException
import java.util.Base64

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import okio.buffer
import okio.sink

import timber.log.Timber

suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        val callback = object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A non-2xx status still resumes normally; only IOExceptions fail the await.
                continuation.resume(response)
            }

            override fun onFailure(call: Call, e: IOException) {
                // Don't bother with resuming the continuation if it is already cancelled.
                if (continuation.isCancelled) return
                continuation.resumeWithException(e)
            }
        }
        // Enqueue runs the call on OkHttp's dispatcher threads, so the coroutine suspends without
        // blocking.
        enqueue(callback)

        continuation.invokeOnCancellation {
            try {
                // Cancelling the coroutine cancels the HTTP call, whose resulting onFailure is
                // ignored above.
                cancel()
            } catch (ex: Throwable) {
                //Ignore cancel exception
            }
        }
    }
}

fun Response.saveFile(context: Context, filename: String): Uri {
    val file = File(context.cacheDir, filename)
    // Any previous file with this name is replaced.
    if(file.exists()) {
        Timber.d("File $filename already exists in cache, deleting")
        file.delete()
    }

    Timber.d("Saving report response to cache {${file.absoluteFile}")
    file.sink().buffer().use { sink ->
        sink.write(Base64.getDecoder().decode(body?.string()))
    }

    return Uri.fromFile(file)
}

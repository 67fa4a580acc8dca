/*
 * Fetches a report over HTTP and, on a 200 reply, decodes the Base64 body into a PDF in the app
 * cache directory and returns its file Uri. The OkHttp callback is bridged into a suspending call.
 * Coroutine cancellation is rethrown, any other throwable is returned as ErrorResult, and a
 * non-200 code is returned as ApiFailure.
 */
package com.misano.library.datasource.insights.api

import android.content.Context
import android.net.Uri
import com.misano.core.ext.CancellationHandler
import com.misano.core.ext.TimeFormatter
import interceptor.ApiInterceptorChain
import java.io.File
import java.io.IOException
import java.time.format.DateTimeFormatter
import java.util.Base64
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.buffer
import okio.sink
import timber.log.Timber

class ReportRemoteDataSource(
    private val context: Context,
    private val httpClient: OkHttpClient,
    val appConfig: ApiInterceptorChain,
    timeFormatter: TimeFormatter
) {

    suspend fun sendReportRequest(request: Request, title: String): ApiResult {
        val response: Response = try {
            suspendCancellableCoroutine<Response> { continuation ->
                val call = httpClient.newCall(request)
                call.enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) = continuation.resume(response)

                    override fun onFailure(call: Call, e: IOException) = continuation.resumeWithException(e)
                })
                // When the coroutine is cancelled, the call and the cancellation cause are passed
                // to CancellationHandler.
                continuation.invokeOnCancellation { CancellationHandler(call, 0).invoke(it) }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation reaches the caller instead of being turned into an
            // ErrorResult.
            throw e
        } catch (e: Throwable) {
            // Every other throwable from the call is returned as ErrorResult
            // instead of being thrown.
            return ErrorResult(e)
        }

        Timber.d("Got report response - ${response.code}")

        return if(response.code == 200) {
            // Non-letters are stripped from the title, so "Q3 Sales!" gives "Acme-QSales-"
            // followed by today's yyyy-MM-dd date and ".pdf".
            val filename = "Acme-${title.replace("[^A-Za-z]".toRegex(),"")}-${TimeFormatter.now().format(
                DateTimeFormatter.ofPattern("yyyy-MM-dd"))}.pdf"
            val cache = File(context.cacheDir, filename)
            // The same title on the same day maps to the same name, so the earlier file is
            // replaced.
            if (cache.exists()) {
                Timber.d("File $filename already exists in cache, deleting")
                cache.delete()
            }
            Timber.d("Saving report response to cache {${cache.absoluteFile}")
            cache.sink().buffer().use {
                val decoder = Base64.getDecoder()
                // string() reads the whole body and closes it. decode throws if that text is not
                // valid Base64.
                it.write(decoder.decode(response.body?.string()))
            }
            val uri = Uri.fromFile(cache)
            SuccessResult(uri)
        } else {
            // Only this branch closes the response explicitly, because the 200 branch consumes the
            // body through string().
            response.close()
            ApiFailure(response.code)
        }
    }
}

/*
 * Passes a call's outcome to a waiting coroutine continuation, or picks an identity provider by
 * auth scheme ID from a client configuration. Each method casts c to the type its role needs, so c
 * must hold that type before the method runs.
 */
package retrofit2

/**
 * Serves both as a call callback, where [c] is the waiting continuation,
 * and as an identity provider lookup, where [c] is the client configuration.
 */
class r_2() : Callback<Any?>, aws.smithy.kotlin.runtime.identity.e_2 {
    @JvmField
    var c: Any? = null

    constructor(c: Any?) : this() {
        this.c = c
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation = c as kotlinx.coroutines.k_2<Any?>
        // A 2xx status resumes with the body, which may be null; any other status resumes with an
        // HttpException wrapping the response.
        if (response.isSuccessful) {
            continuation.resumeWith(Result.success(response.body()))
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (c as kotlinx.coroutines.k_2<Any?>).resumeWith(Result.failure(t))
    }

    override fun w(schemeId: String): aws.smithy.kotlin.runtime.identity.c_2 {
        val h: aws.smithy.kotlin.runtime.identity.c_2
        // Only the sigv4 and noAuth scheme IDs resolve; any other ID throws.
        if (schemeId == "aws.auth#sigv4") {
            h = (c as aws.sdk.kotlin.services.cognitoidentityprovider.c_2).h
        } else {
            if (schemeId != "smithy.api#noAuth") {
                throw IllegalStateException("auth scheme " + z3.b_2.a(schemeId) + " not configured for client")
            }
            h = aws.smithy.kotlin.runtime.http.auth.d_2.c
        }
        return h
    }
}

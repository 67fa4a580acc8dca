@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sso.credentials

import aws.sdk.kotlin.runtime.auth.credentials.internal.sso.model.TooManyRequestsException

/** Holds the message of a [TooManyRequestsException]. */
class TooManyRequestsInfo() {
    var message: String? = null

    /** Construct a [TooManyRequestsInfo] from the service modeled exception */
    internal constructor(x: TooManyRequestsException) : this() {
        // The message is kept as is and stays null when the exception has none.
        this.message = x.message
    }
}

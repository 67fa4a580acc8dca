@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sso.credentials

import aws.sdk.kotlin.runtime.auth.credentials.internal.sso.model.InvalidRequestException

/**
 * Holds the message of an [InvalidRequestException].
 */
class InvalidRequestInfo() {
    var message: String? = null

    /** Construct a [InvalidRequestInfo] from the service modeled exception */
    internal constructor(x: InvalidRequestException) : this() {
        // The message is kept as is and stays null when the exception has none.
        this.message = x.message
    }
}

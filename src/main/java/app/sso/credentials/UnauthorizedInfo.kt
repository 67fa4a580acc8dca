@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sso.credentials

import aws.sdk.kotlin.runtime.auth.credentials.internal.sso.model.UnauthorizedException

/** Holds the message of an [UnauthorizedException]. */
class UnauthorizedInfo() {
    var message: String? = null

    /** Construct a [UnauthorizedInfo] from the service modeled exception */
    internal constructor(x: UnauthorizedException) : this() {
        // The message is kept as is and stays null when the exception has none.
        this.message = x.message
    }
}

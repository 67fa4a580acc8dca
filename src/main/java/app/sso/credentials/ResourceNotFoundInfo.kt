@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sso.credentials

import aws.sdk.kotlin.runtime.auth.credentials.internal.sso.model.ResourceNotFoundException

/** Holds the message of a [ResourceNotFoundException]. */
class ResourceNotFoundInfo() {
    var message: String? = null

    /** Construct a [ResourceNotFoundInfo] from the service modeled exception */
    internal constructor(x: ResourceNotFoundException) : this() {
        // The message is kept as is and stays null when the exception has none.
        this.message = x.message
    }
}

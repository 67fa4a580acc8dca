package app.sso.credentials

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * Holds the message of an SSO InvalidRequestException.
 */
class InvalidRequestInfo() {
    var message: String? = null

    /** Construct a [InvalidRequestInfo] from the service modeled exception */
    internal constructor(x: AwsServiceException) : this() {
        // The message is kept as is and stays null when the exception has none.
        this.message = x.message
    }
}

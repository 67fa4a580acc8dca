package app.sso.credentials

import aws.sdk.kotlin.runtime.AwsServiceException

/** Holds the message of a SSO TooManyRequestsException. */
class TooManyRequestsInfo() {
    var message: String? = null

    /** Construct a [TooManyRequestsInfo] from the service modeled exception */
    internal constructor(x: AwsServiceException) : this() {
        // The message is kept as is and stays null when the exception has none.
        this.message = x.message
    }
}

/*
 * Copies the message from a limit-exceeded exception; the no-argument constructor leaves it null.
 */
package app.identity.models

import aws.sdk.kotlin.services.cognitoidentity.model.LimitExceededException

/**
 * Holds the message of a [LimitExceededException].
 */
class LimitExceededDetails() {
    var errorMessage: String? = null

    constructor(exception: LimitExceededException) : this() {
        errorMessage = exception.message
    }
}

/*
 * Copies the message from an invalid-parameter exception; the no-argument constructor leaves it
 * null.
 */
package app.identity.models

import aws.sdk.kotlin.services.cognitoidentity.model.InvalidParameterException

/**
 * Holds the message of an [InvalidParameterException].
 */
class InvalidParameterDetails() {
    var errorMessage: String? = null

    constructor(exception: InvalidParameterException) : this() {
        errorMessage = exception.message
    }
}

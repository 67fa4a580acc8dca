package credentials

/**
 * Stand-in for the AWS credentials holder of the request-signing library that the app's request
 * signer used (not served): the secret key, access key id and session token of a Cognito session's
 * temporary credentials, as `fetchSignerCredentials` builds it.
 */
data class AwsCredentials(
    val secretAccessKey: String,
    val accessKeyId: String,
    val sessionToken: String? = null,
)

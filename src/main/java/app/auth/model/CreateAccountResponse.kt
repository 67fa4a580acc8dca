package app.auth.model

/**
 * The result of a sign-up: the generated user name, whether Cognito still waits for the emailed
 * passcode, and the metadata sent with the sign-up (needed again to confirm the passcode).
 */
data class CreateAccountResponse(
    val userName: String,
    val requirePasscodeVerification: Boolean,
    val clientMetadata: Map<String, String>,
)

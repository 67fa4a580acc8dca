package app.auth.model

/**
 * What the sign-up screens collect for a new account. Callers pass the values by position, in this
 * order. The optional values go to Cognito as sign-up metadata only when they are set.
 */
data class CreateAccountRequest(
    val acceptedAt: String?,
    val email: String,
    val isMinor: Boolean?,
    val marketingOptIn: Boolean,
    val name: String,
    val password: String,
    val invitationType: String,
    val birthday: String?,
    val patientBirthdate: String?,
    val patientName: String?,
    val childName: String?,
    val parentEmail: String?,
    val parentName: String?,
    val noticeToParentsVersion: String?,
    val garsavexSessionId: String?,
)

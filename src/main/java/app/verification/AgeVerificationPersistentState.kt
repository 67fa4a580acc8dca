package app.verification

/**
 * Only the patient name and date of birth may be null.
 */
data class AgeVerificationPersistentState(
    val isExistingUser: Boolean,
    val name: String,
    val role: String,
    val invitationType: String,
    val userDob: String,
    val patientName: String?,
    val patientDob: String?,
    val lastScreen: String,
)

package app.verification

/**
 * Only the two dates of birth and the patient name may be null.
 */
data class AgeVerificationPersistentState(
    val isExistingUser: Boolean,
    val name: String,
    val role: String,
    val invitationType: String,
    val userDob: String?,
    val patientName: String?,
    val patientDob: String?,
    val lastScreen: String,
)

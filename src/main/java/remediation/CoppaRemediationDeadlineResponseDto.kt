package remediation

import com.google.gson.annotations.SerializedName

/**
 * Data of the getCoppaRemediationDeadline query: the deadline by which remediation must be done.
 */
data class CoppaRemediationDeadlineResponseDto(
    @SerializedName("getCoppaRemediationDeadline")
    val coppaRemediationDeadline: String?,
)

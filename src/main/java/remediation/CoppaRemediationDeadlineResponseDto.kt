package remediation

import com.amplifyframework.core.model.temporal.Temporal
import com.google.gson.annotations.SerializedName

/**
 * Data of the getCoppaRemediationDeadline query: the deadline by which remediation must be done.
 */
data class CoppaRemediationDeadlineResponseDto(
    @SerializedName("getCoppaRemediationDeadline")
    val coppaRemediationDeadline: Temporal.DateTime?,
)

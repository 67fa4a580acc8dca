package remediation

import com.amplifyframework.core.model.temporal.Temporal
import com.google.gson.annotations.SerializedName

/**
 * Data of the startCoppaRemediation mutation: the deadline set for the remediation just started.
 */
data class StartCoppaRemediationResponseDto(
    @SerializedName("startCoppaRemediation")
    val startCoppaRemediation: Temporal.DateTime?,
)
